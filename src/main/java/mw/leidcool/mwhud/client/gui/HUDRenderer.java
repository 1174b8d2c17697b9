package mw.leidcool.mwhud.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

/**
 * One part of the HUD. CustomHUD calls render once a frame, with the time in milliseconds.
 */
public interface HUDRenderer {
    void render(Minecraft mc, ScaledResolution resolution, long time, float partialTicks);
}
