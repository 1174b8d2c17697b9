// Stand-in for Minecraft's Material (not packed into the jar).
package net.minecraft.block.material;

public class Material {
    public static final Material field_151586_h = new Material();
}
