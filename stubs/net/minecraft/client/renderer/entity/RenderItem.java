// Stand-in for Minecraft's RenderItem (not packed into the jar): logs "item ItemClass x y"; the
// count overlay is drawn as text when the stack holds more than one.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class RenderItem extends Render {
    public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
        GL11.DRAW_LOG.add("item " + stack.func_77973_b().getClass().getSimpleName() + " " + x + " " + y);
    }

    public void func_77021_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
        if (stack.field_77994_a > 1) {
            final String count = String.valueOf(stack.field_77994_a);
            font.func_78261_a(count, x + 17 - font.func_78256_a(count), y + 9, 0xFFFFFF);
        }
    }
}
