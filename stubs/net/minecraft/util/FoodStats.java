// Stand-in for Minecraft's FoodStats (not packed into the jar).
package net.minecraft.util;

public class FoodStats {
    public int foodLevel = 20;

    public int func_75116_a() {
        return foodLevel;
    }
}
