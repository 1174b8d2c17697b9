// Stand-in for Botania's flight tiara (not packed into the jar): keeps the flight ticks left in NBT.
package vazkii.botania.common.item.equipment.bauble;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import vazkii.botania.common.core.helper.ItemNBTHelper;

public class ItemFlightTiara extends Item {
    public static void setTimeLeft(ItemStack stack, int ticks) {
        ItemNBTHelper.setInt(stack, "timeLeft", ticks);
    }
}
