// Stand-in for Minecraft's InventoryBasic (not packed into the jar): a fixed row of slots.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private final String name;
    protected final ItemStack[] slots;

    public InventoryBasic(String name, boolean hasCustomName, int size) {
        this.name = name;
        this.slots = new ItemStack[size];
    }

    public int func_70302_i_() {
        return slots.length;
    }

    public ItemStack func_70301_a(int slot) {
        return slots[slot];
    }

    /**
     * Ignores count and clears the whole slot; Minecraft splits off at most count items.
     */
    public ItemStack func_70298_a(int slot, int count) {
        final ItemStack taken = slots[slot];
        slots[slot] = null;
        return taken;
    }

    public ItemStack func_70304_b(int slot) {
        return func_70298_a(slot, 1);
    }

    public void func_70299_a(int slot, ItemStack stack) {
        slots[slot] = stack;
    }

    public String func_145825_b() {
        return name;
    }

    /**
     * Ignores the hasCustomName flag, unlike Minecraft.
     */
    public boolean func_145818_k_() {
        return false;
    }

    public int func_70297_j_() {
        return 64;
    }

    public void func_70296_d() {
    }

    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
