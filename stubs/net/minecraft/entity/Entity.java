// Stand-in for Minecraft's Entity (not packed into the jar): the host sets its fields.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraftforge.common.IExtendedEntityProperties;

public abstract class Entity {
    private final UUID uniqueId = UUID.randomUUID();
    private final Map<String, IExtendedEntityProperties> properties = new HashMap<String, IExtendedEntityProperties>();
    public boolean dead;
    public int air = 300;
    /** The material the entity's head is in, or null. */
    public Material insideMaterial;

    public UUID func_110124_au() {
        return uniqueId;
    }

    public boolean func_70089_S() {
        return !dead;
    }

    public String func_70005_c_() {
        return getClass().getSimpleName();
    }

    public int func_70086_ai() {
        return air;
    }

    public boolean func_70055_a(Material material) {
        return material == insideMaterial;
    }

    public IExtendedEntityProperties getExtendedProperties(String identifier) {
        return properties.get(identifier);
    }

    /**
     * Overwrites a taken identifier and skips init; Forge renames duplicates with a number and
     * calls the property's init.
     */
    public String registerExtendedProperties(String identifier, IExtendedEntityProperties value) {
        properties.put(identifier, value);
        return identifier;
    }
}
