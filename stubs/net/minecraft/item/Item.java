// Stand-in for Minecraft's Item (not packed into the jar).
package net.minecraft.item;

public class Item {
}
