// Stand-in for Minecraft's entity Render base class (not packed into the jar).
package net.minecraft.client.renderer.entity;

public abstract class Render {
}
