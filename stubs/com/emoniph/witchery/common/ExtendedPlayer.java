// Stand-in for Witchery's ExtendedPlayer (not packed into the jar): a player's vampire level,
// selected power, ultimate and charges, kept as its extended property, made on first use.
package com.emoniph.witchery.common;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class ExtendedPlayer implements IExtendedEntityProperties {
    public static final String EXT_PROP_NAME = "WitcheryExtendedPlayer";

    public enum VampirePower {
        NONE, DRINK, MESMERIZE, SPEED, BAT, ULTIMATE
    }

    public enum VampireUltimate {
        NONE, STORM, SWARM, FARM
    }

    public int vampireLevel;
    public VampirePower selectedPower = VampirePower.NONE;
    public VampireUltimate ultimate = VampireUltimate.NONE;
    public int ultimateCharges;

    public static final ExtendedPlayer get(EntityPlayer player) {
        ExtendedPlayer extended = (ExtendedPlayer) player.getExtendedProperties(EXT_PROP_NAME);
        if (extended == null) {
            extended = new ExtendedPlayer();
            player.registerExtendedProperties(EXT_PROP_NAME, extended);
        }
        return extended;
    }

    public boolean isVampire() {
        return vampireLevel > 0;
    }

    public int getVampireLevel() {
        return vampireLevel;
    }

    public VampirePower getSelectedVampirePower() {
        return selectedPower;
    }

    public VampireUltimate getVampireUltimate() {
        return ultimate;
    }

    public int getVampireUltimateCharges() {
        return ultimateCharges;
    }

    /**
     * Writes nothing in this stub, unlike Witchery's ExtendedPlayer, which saves the player's
     * vampire data here.
     */
    public void saveNBTData(NBTTagCompound compound) {
    }

    public void loadNBTData(NBTTagCompound compound) {
    }

    public void init(Entity entity, World world) {
    }
}
