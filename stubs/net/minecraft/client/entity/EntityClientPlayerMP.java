// Stand-in for Minecraft's client player (not packed into the jar).
package net.minecraft.client.entity;

public class EntityClientPlayerMP extends EntityPlayerSP {
}
