package mw.leidcool.mwhud.client.gui;

import mw.leidcool.mwhud.MWHud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * Experience towards the next level as a thin bar between the mana bar and the hotbar, and the
 * level number right of the mana bar while it is above 0.
 */
public class CrossBarExp implements HUDRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation(MWHud.MODID, "textures/gui/exp_bar.png");
    private static final int BAR_WIDTH = 178;
    private static final int BAR_HEIGHT = 2;
    private static final int LEVEL_COLOUR = 0x80FF20;

    @Override
    public void render(Minecraft mc, ScaledResolution resolution, long time, float partialTicks) {
        EntityPlayer player = mc.field_71439_g;
        if (player == null) return;

        final int width = resolution.func_78326_a();
        final int height = resolution.func_78328_b();
        CustomHUD.drawBar(mc, TEXTURE, width / 2 - 89, height - 23, BAR_WIDTH, BAR_HEIGHT, player.field_71106_cc);

        if (player.field_71068_ca > 0) {
            mc.field_71466_p.func_78261_a(String.valueOf(player.field_71068_ca), width / 2 + 92, height - 28, LEVEL_COLOUR);
        }
    }
}
