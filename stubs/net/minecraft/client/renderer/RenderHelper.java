// Stand-in for Minecraft's RenderHelper (not packed into the jar): item lighting has nothing to light here.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74520_c() {
    }

    public static void func_74518_a() {
    }
}
