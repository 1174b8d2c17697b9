// Stand-in for Minecraft's EntityPlayer (not packed into the jar).
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.FoodStats;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public float field_71106_cc;
    public int field_71068_ca;
    private final FoodStats foodStats = new FoodStats();

    public FoodStats func_71024_bL() {
        return foodStats;
    }
}
