// Stand-in for Minecraft's FontRenderer (not packed into the jar): 6 pixels a character; logs
// "text x y colour string".
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

public class FontRenderer {
    public int func_78256_a(String text) {
        return text.length() * 6;
    }

    public int func_78261_a(String text, int x, int y, int colour) {
        GL11.DRAW_LOG.add("text " + x + " " + y + " " + Integer.toHexString(colour) + " " + text);
        return x + func_78256_a(text);
    }
}
