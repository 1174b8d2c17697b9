/*
 * Draws one food bar each frame from the player's value over 20, at the centre plus 1 and 38 up
 * from the bottom.
 */
package mw.leidcool.mwhud.client.gui;

import mw.leidcool.mwhud.MWHud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * Food level over 20, as the right half of the row above the mana bar, beside the health bar.
 */
public class CrossBarFood implements HUDRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation(MWHud.MODID, "textures/gui/food_bar.png");
    private static final int BAR_WIDTH = 88;
    private static final int BAR_HEIGHT = 6;

    @Override
    public void render(Minecraft mc, ScaledResolution resolution, long time, float partialTicks) {
        EntityPlayer player = mc.field_71439_g;
        if (player == null) return;

        // The float 20.0F keeps the division in floats, so 15 gives 0.75 instead of 0.
        final float fraction = player.func_71024_bL().func_75116_a() / 20.0F;
        // Starting at centre plus 1 leaves a 2 pixel gap after the health bar, which ends at
        // centre minus 1.
        CustomHUD.drawBar(mc, TEXTURE, resolution.func_78326_a() / 2 + 1, resolution.func_78328_b() - 38, BAR_WIDTH, BAR_HEIGHT, fraction);
    }
}
