// Stand-in for Botania's ICreativeManaProvider (not packed into the jar).
package vazkii.botania.api.mana;

import net.minecraft.item.ItemStack;

public interface ICreativeManaProvider {
    boolean isCreative(ItemStack stack);
}
