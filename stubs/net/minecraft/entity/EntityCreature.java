// Stand-in for Minecraft's EntityCreature (not packed into the jar).
package net.minecraft.entity;

public abstract class EntityCreature extends EntityLiving {
}
