// Stand-in for Minecraft's EntityMob (not packed into the jar).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityCreature;

public abstract class EntityMob extends EntityCreature {
}
