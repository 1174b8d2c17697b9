// Stand-in for Minecraft's ItemStack (not packed into the jar).
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    private final Item item;
    public int field_77994_a;
    public NBTTagCompound field_77990_d;

    public ItemStack(Item item, int size) {
        this.item = item;
        this.field_77994_a = size;
    }

    public Item func_77973_b() {
        return item;
    }

    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }
}
