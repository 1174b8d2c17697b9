// Stand-in for the Baubles inventory of a player (not packed into the jar): four slots, kept as the
// player's extended property.
package baubles.api;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class InventoryBaubles extends InventoryBasic implements IExtendedEntityProperties {
    static final String PROPERTY = "Baubles";

    public InventoryBaubles() {
        super(PROPERTY, false, 4);
    }

    public void saveNBTData(NBTTagCompound compound) {
    }

    public void loadNBTData(NBTTagCompound compound) {
    }

    public void init(Entity entity, World world) {
    }
}
