package mw.leidcool.mwhud.client.gui;

import mw.leidcool.mwhud.MWHud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * Health over max health, as the left half of the row above the mana bar. The bar is 88 by 6 on
 * screen and comes from a 90 by 9 texture.
 */
public class CrossBarHealth implements HUDRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation(MWHud.MODID, "textures/gui/health_bar.png");
    private static final int BAR_WIDTH = 88;
    private static final int BAR_HEIGHT = 6;

    @Override
    public void render(Minecraft mc, ScaledResolution resolution, long time, float partialTicks) {
        EntityPlayer player = mc.field_71439_g;
        if (player == null) return;

        final float fraction = player.func_110143_aJ() / player.func_110138_aP();
        CustomHUD.drawBar(mc, TEXTURE, resolution.func_78326_a() / 2 - 89, resolution.func_78328_b() - 38, BAR_WIDTH, BAR_HEIGHT, fraction);
    }
}
