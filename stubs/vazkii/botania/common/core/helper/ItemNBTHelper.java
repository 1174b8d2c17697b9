// Stand-in for Botania's ItemNBTHelper (not packed into the jar): int tags of a stack.
package vazkii.botania.common.core.helper;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ItemNBTHelper {
    public static int getInt(ItemStack stack, String tag, int defaultExpected) {
        final NBTTagCompound compound = stack.func_77978_p();
        return compound != null && compound.func_74764_b(tag) ? compound.func_74762_e(tag) : defaultExpected;
    }

    public static void setInt(ItemStack stack, String tag, int value) {
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }
        stack.field_77990_d.func_74768_a(tag, value);
    }
}
