// Stand-in for Minecraft's wither (not packed into the jar).
package net.minecraft.entity.boss;

import net.minecraft.entity.monster.EntityMob;

public class EntityWither extends EntityMob implements IBossDisplayData {
}
