// Stand-in for Minecraft's EntityPlayerSP (not packed into the jar).
package net.minecraft.client.entity;

public abstract class EntityPlayerSP extends AbstractClientPlayer {
}
