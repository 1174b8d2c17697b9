/*
 * Draws the nine slot frames, then the highlight over the selected slot, with blending on, then
 * the stacks of the first nine inventory entries 2 pixels inside their slots. TEXTURE is bound
 * once before both drawScaled loops, since drawScaled takes no texture.
 */
package mw.leidcool.mwhud.client.gui;

import mw.leidcool.mwhud.MWHud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Nine 20 pixel slots centred at the bottom of the screen, with the selected one highlighted.
 * hotbar.png is 40 by 20: the slot frame on the left, the highlight on the right.
 */
public class Hotbar implements HUDRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation(MWHud.MODID, "textures/gui/hotbar.png");
    private static final int SLOTS = 9;
    private static final int SLOT_SIZE = 20;

    private final RenderItem itemRenderer = new RenderItem();

    @Override
    public void render(Minecraft mc, ScaledResolution resolution, long time, float partialTicks) {
        EntityPlayer player = mc.field_71439_g;
        if (player == null) return;

        final InventoryPlayer inventory = player.field_71071_by;
        // Centres 180 pixels of slots: a scaled width of 320 gives a left edge of 70.
        final int left = resolution.func_78326_a() / 2 - SLOTS * SLOT_SIZE / 2;
        // Leaves one pixel between the slots and the bottom edge.
        final int top = resolution.func_78328_b() - SLOT_SIZE - 1;

        mc.func_110434_K().func_110577_a(TEXTURE);
        GL11.glEnable(GL11.GL_BLEND);
        for (int slot = 0; slot < SLOTS; slot++) {
            CustomHUD.drawScaled(left + slot * SLOT_SIZE, top, 0.0F, 0.0F, SLOT_SIZE, SLOT_SIZE, SLOT_SIZE, SLOT_SIZE, 2 * SLOT_SIZE, SLOT_SIZE);
        }
        // Drawn after the frames so it lies on top; its source starts 20 across, the highlight
        // half of the texture, at the slot in field_70461_c.
        CustomHUD.drawScaled(left + inventory.field_70461_c * SLOT_SIZE, top, SLOT_SIZE, 0.0F, SLOT_SIZE, SLOT_SIZE, SLOT_SIZE, SLOT_SIZE, 2 * SLOT_SIZE, SLOT_SIZE);
        GL11.glDisable(GL11.GL_BLEND);

        RenderHelper.func_74520_c();
        for (int slot = 0; slot < SLOTS; slot++) {
            final ItemStack stack = inventory.field_70462_a[slot];
            // Empty slots are null and draw nothing.
            if (stack == null) continue;
            final int x = left + slot * SLOT_SIZE + 2;
            itemRenderer.func_82406_b(mc.field_71466_p, mc.func_110434_K(), stack, x, top + 2);
            itemRenderer.func_77021_b(mc.field_71466_p, mc.func_110434_K(), stack, x, top + 2);
        }
        // This call and func_74520_c bracket only the item loop.
        RenderHelper.func_74518_a();
    }
}
