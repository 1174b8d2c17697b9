// Stand-in for the Baubles API (not packed into the jar): a player's bauble inventory is kept as
// its extended property, made on first use.
package baubles.api;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;

public class BaublesApi {
    public static IInventory getBaubles(EntityPlayer player) {
        InventoryBaubles baubles = (InventoryBaubles) player.getExtendedProperties(InventoryBaubles.PROPERTY);
        if (baubles == null) {
            baubles = new InventoryBaubles();
            player.registerExtendedProperties(InventoryBaubles.PROPERTY, baubles);
        }
        return baubles;
    }
}
