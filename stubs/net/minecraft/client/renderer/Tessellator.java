// Stand-in for Minecraft's Tessellator (not packed into the jar): logs each quad drawn as
// "quad x y width height u0 v0 u1 v1".
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();

    private final List<double[]> vertices = new ArrayList<double[]>();

    public void func_78382_b() {
        vertices.clear();
    }

    /**
     * Drops z, which Minecraft's Tessellator keeps.
     */
    public void func_78374_a(double x, double y, double z, double u, double v) {
        vertices.add(new double[] {x, y, u, v});
    }

    /**
     * No check that drawing began; Minecraft's Tessellator throws IllegalStateException then.
     */
    public int func_78381_a() {
        for (int first = 0; first + 4 <= vertices.size(); first += 4) {
            final double[] min = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE};
            final double[] max = {-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
            for (double[] vertex : vertices.subList(first, first + 4)) {
                for (int i = 0; i < 4; i++) {
                    min[i] = Math.min(min[i], vertex[i]);
                    max[i] = Math.max(max[i], vertex[i]);
                }
            }
            GL11.DRAW_LOG.add(String.format(Locale.ROOT, "quad %d %d %d %d %.4f %.4f %.4f %.4f",
                    Math.round(min[0]), Math.round(min[1]), Math.round(max[0] - min[0]), Math.round(max[1] - min[1]),
                    min[2], min[3], max[2], max[3]));
        }
        final int drawn = vertices.size();
        vertices.clear();
        return drawn;
    }
}
