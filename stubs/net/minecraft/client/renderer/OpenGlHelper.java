// Stand-in for Minecraft's OpenGlHelper (not packed into the jar).
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class OpenGlHelper {
    public static void func_148821_a(int colourSource, int colourDestination, int alphaSource, int alphaDestination) {
        GL11.glBlendFunc(colourSource, colourDestination);
    }
}
