// Stand-in for Botania's HUDHandler (not packed into the jar): holds the methods that
// BotaniaHUDHandlerMixin cancels; Botania's own HUD drawing is not rebuilt.
package vazkii.botania.client.core.handler;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

public final class HUDHandler {
    private void renderManaInvBar(ScaledResolution res, boolean hasCreative, int totalMana, int totalMaxMana) {
    }

    public void onDrawScreenPre(RenderGameOverlayEvent.Pre event) {
    }
}
