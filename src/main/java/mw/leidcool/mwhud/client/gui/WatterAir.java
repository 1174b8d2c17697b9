package mw.leidcool.mwhud.client.gui;

import mw.leidcool.mwhud.MWHud;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Air over 300, shown above the food bar only while the player is in water.
 */
public class WatterAir implements HUDRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation(MWHud.MODID, "textures/gui/air_bar.png");
    private static final int BAR_WIDTH = 88;
    private static final int BAR_HEIGHT = 6;

    @Override
    public void render(Minecraft mc, ScaledResolution resolution, long time, float partialTicks) {
        EntityPlayer player = mc.field_71439_g;
        if (player == null || !player.func_70055_a(Material.field_151586_h)) return;

        // Air drops below zero while the player drowns; the bar stays empty then.
        final float fraction = Math.max(0, player.func_70086_ai()) / 300.0F;
        mc.func_110434_K().func_110577_a(TEXTURE);
        GL11.glEnable(GL11.GL_BLEND);
        CustomHUD.drawScaled(resolution.func_78326_a() / 2 + 1, resolution.func_78328_b() - 46, 0.0F, 0.0F,
                Math.round(90 * fraction), 9, Math.round(BAR_WIDTH * fraction), BAR_HEIGHT, 90.0F, 9.0F);
        GL11.glDisable(GL11.GL_BLEND);
    }
}
