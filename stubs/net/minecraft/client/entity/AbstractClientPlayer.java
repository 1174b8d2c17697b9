// Stand-in for Minecraft's AbstractClientPlayer (not packed into the jar).
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;

public abstract class AbstractClientPlayer extends EntityPlayer {
}
