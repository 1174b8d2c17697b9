// Stand-in for LWJGL 2's GL11, the renderer (not packed into the jar). It draws nothing: the draw
// log that GL11, Tessellator, FontRenderer, TextureManager and RenderItem write to stands in for the screen.
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.List;

public final class GL11 {
    public static final int GL_BLEND = 3042;

    /** One line a drawing step: "bind", "quad", "text", "item" or "color". */
    public static final List<String> DRAW_LOG = new ArrayList<String>();

    public static void glPushAttrib(int mask) {
    }

    public static void glPopAttrib() {
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glDepthMask(boolean flag) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
        DRAW_LOG.add("color " + red + " " + green + " " + blue + " " + alpha);
    }
}
