package mw.leidcool.mwhud.client.gui;

import mw.leidcool.mwhud.MWHud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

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

        final float fraction = player.func_71024_bL().func_75116_a() / 20.0F;
        mc.func_110434_K().func_110577_a(TEXTURE);
        GL11.glEnable(GL11.GL_BLEND);
        CustomHUD.drawScaled(resolution.func_78326_a() / 2 + 1, resolution.func_78328_b() - 38, 0.0F, 0.0F,
                Math.round(90 * fraction), 9, Math.round(BAR_WIDTH * fraction), BAR_HEIGHT, 90.0F, 9.0F);
        GL11.glDisable(GL11.GL_BLEND);
    }
}
