package mw.leidcool.mwhud;

import java.util.ArrayList;
import java.util.List;

import mw.leidcool.mwhud.client.gui.HUDRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;

import org.lwjgl.opengl.GL11;

/** Test helper: a new player and world in the client, and the draw log read back. */
final class Screen {
    static final Minecraft MC = Minecraft.func_71410_x();
    /** 854 x 480 scales by 2 to 427 x 240. */
    static final ScaledResolution RES = new ScaledResolution(MC, 854, 480);

    static EntityClientPlayerMP newPlayer() {
        MC.field_71439_g = new EntityClientPlayerMP();
        MC.field_71441_e = new WorldClient();
        GL11.DRAW_LOG.clear();
        return MC.field_71439_g;
    }

    static List<String> render(HUDRenderer renderer) {
        return render(renderer, RES, System.currentTimeMillis());
    }

    static List<String> render(HUDRenderer renderer, ScaledResolution resolution, long time) {
        GL11.DRAW_LOG.clear();
        renderer.render(MC, resolution, time, 0.0F);
        return new ArrayList<String>(GL11.DRAW_LOG);
    }

    /** The lines of one kind: "bind", "quad", "text", "item" or "color". */
    static List<String> lines(List<String> log, String kind) {
        final List<String> found = new ArrayList<String>();
        for (String line : log) {
            if (line.startsWith(kind + " ")) found.add(line);
        }
        return found;
    }

    /** "x y width height" of each quad drawn. */
    static List<String> quads(List<String> log) {
        final List<String> found = new ArrayList<String>();
        for (String line : lines(log, "quad")) {
            final String[] parts = line.split(" ");
            found.add(parts[1] + " " + parts[2] + " " + parts[3] + " " + parts[4]);
        }
        return found;
    }

    static boolean anyMissing(List<String> log) {
        for (String line : lines(log, "bind")) {
            if (line.endsWith(" missing")) return true;
        }
        return false;
    }
}
