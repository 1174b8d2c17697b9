// Stand-in for Minecraft's IBossDisplayData (not packed into the jar).
package net.minecraft.entity.boss;

public interface IBossDisplayData {
}
