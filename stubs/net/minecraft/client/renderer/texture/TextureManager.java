// Stand-in for Minecraft's TextureManager (not packed into the jar): logs "bind domain:path", with
// " missing" when the texture is not on the class path.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class TextureManager {
    public void func_110577_a(ResourceLocation location) {
        final String resource = "/assets/" + location.toString().replaceFirst(":", "/");
        GL11.DRAW_LOG.add("bind " + location + (TextureManager.class.getResource(resource) == null ? " missing" : ""));
    }
}
