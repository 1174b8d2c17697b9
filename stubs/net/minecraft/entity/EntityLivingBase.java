// Stand-in for Minecraft's EntityLivingBase (not packed into the jar).
package net.minecraft.entity;

public abstract class EntityLivingBase extends Entity {
    public float health = 20.0F;
    public float maxHealth = 20.0F;

    public final float func_110138_aP() {
        return maxHealth;
    }

    public final float func_110143_aJ() {
        return health;
    }
}
