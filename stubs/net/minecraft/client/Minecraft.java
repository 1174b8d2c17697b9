// Stand-in for the Minecraft client (not packed into the jar): the host puts the player, world and
// display size into the one instance.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.profiler.Profiler;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public EntityClientPlayerMP field_71439_g;
    public WorldClient field_71441_e;
    public FontRenderer field_71466_p = new FontRenderer();
    public TextureManager field_71446_o = new TextureManager();
    public final Profiler field_71424_I = new Profiler();
    public int field_71443_c = 854;
    public int field_71440_d = 480;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }
}
