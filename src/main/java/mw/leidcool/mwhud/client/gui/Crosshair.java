/*
 * Binds the crosshair texture and draws it as a 16 pixel square centred on the scaled screen, with
 * blending on for that draw only.
 */
package mw.leidcool.mwhud.client.gui;

import mw.leidcool.mwhud.MWHud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Draws the crosshair icon at the centre of the screen.
 */
public class Crosshair implements HUDRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation(MWHud.MODID, "textures/gui/crosshair.png");
    private static final int SIZE = 16;

    @Override
    public void render(Minecraft mc, ScaledResolution resolution, long time, float partialTicks) {
        mc.func_110434_K().func_110577_a(TEXTURE);
        GL11.glEnable(GL11.GL_BLEND);
        // With a scaled width of 320 the left edge is (320 - 16) / 2 = 152; integer division
        // rounds an odd remainder down.
        CustomHUD.drawIcon((resolution.func_78326_a() - SIZE) / 2, (resolution.func_78328_b() - SIZE) / 2, SIZE, SIZE);
        GL11.glDisable(GL11.GL_BLEND);
    }
}
