// Stand-in for Minecraft's InventoryPlayer (not packed into the jar): the 36 main slots, kept in an
// InventoryBasic so the IInventory members are written once.
package net.minecraft.entity.player;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

public class InventoryPlayer extends InventoryBasic {
    public int field_70461_c;
    public ItemStack[] field_70462_a = slots;

    public InventoryPlayer() {
        super("container.inventory", false, 36);
    }
}
