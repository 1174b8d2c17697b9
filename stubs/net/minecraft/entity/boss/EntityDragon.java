// Stand-in for Minecraft's ender dragon (not packed into the jar).
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLiving;

public class EntityDragon extends EntityLiving implements IBossDisplayData {
}
