// Stand-in for Minecraft's Gui (not packed into the jar).
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

public class Gui {
    protected float field_73735_i;

    /**
     * Ignores field_73735_i; Minecraft's Gui draws these vertices at that z instead of 0.
     */
    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
        func_146110_a(x, y, u, v, width, height, 256.0F, 256.0F);
    }

    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        final Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x, y + height, 0.0, u / textureWidth, (v + height) / textureHeight);
        tessellator.func_78374_a(x + width, y + height, 0.0, (u + width) / textureWidth, (v + height) / textureHeight);
        tessellator.func_78374_a(x + width, y, 0.0, (u + width) / textureWidth, v / textureHeight);
        tessellator.func_78374_a(x, y, 0.0, u / textureWidth, v / textureHeight);
        tessellator.func_78381_a();
    }
}
