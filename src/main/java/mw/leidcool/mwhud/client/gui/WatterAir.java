package mw.leidcool.mwhud.client.gui;

import mw.leidcool.mwhud.MWHud;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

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
        CustomHUD.drawBar(mc, TEXTURE, resolution.func_78326_a() / 2 + 1, resolution.func_78328_b() - 46, BAR_WIDTH, BAR_HEIGHT, fraction);
    }
}
