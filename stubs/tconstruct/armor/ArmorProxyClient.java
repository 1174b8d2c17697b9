// Stand-in for Tinkers' Construct's ArmorProxyClient (not packed into the jar): holds the method
// that TConHealthBarMixin cancels; Tinkers' own health bar is not rebuilt.
package tconstruct.armor;

import net.minecraftforge.client.event.RenderGameOverlayEvent;

public class ArmorProxyClient {
    public void renderHealthbar(RenderGameOverlayEvent.Pre event) {
    }
}
