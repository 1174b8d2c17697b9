// Stand-in for Botania's IManaItem (not packed into the jar).
package vazkii.botania.api.mana;

import net.minecraft.item.ItemStack;

public interface IManaItem {
    int getMana(ItemStack stack);

    int getMaxMana(ItemStack stack);

    boolean isNoExport(ItemStack stack);
}
