// Stand-in for Minecraft's EntityLiving (not packed into the jar).
package net.minecraft.entity;

public abstract class EntityLiving extends EntityLivingBase {
}
