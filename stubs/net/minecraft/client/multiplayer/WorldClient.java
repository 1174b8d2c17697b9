// Stand-in for Minecraft's client world (not packed into the jar).
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
}
