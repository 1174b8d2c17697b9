/*
 * Mixin into Botania's HUDHandler that injects at the head of two client render methods and
 * cancels each call, so their original bodies never run.
 */
package mw.leidcool.mwhud.mixin;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vazkii.botania.client.core.handler.HUDHandler;

@Mixin(HUDHandler.class)
public class BotaniaHUDHandlerMixin {

    // Skip Botania's mana bar rendering.
    @Inject(
        method = "renderManaInvBar",
        at = @At("HEAD"),
        cancellable = true,
        remap = false)
    public void renderManaInvBar(ScaledResolution res, boolean unused, int x, int y, CallbackInfo ci) {
        // Cancelling at HEAD returns from the void target at once; the parameters only match its
        // signature.
        ci.cancel();
    }

    // Skip Botania's pre-overlay HUD handler.
    @Inject(
        method = "onDrawScreenPre",
        at = @At("HEAD"),
        cancellable = true,
        remap = false)
    public void onDrawScreenPre(RenderGameOverlayEvent.Pre event, CallbackInfo ci) {
        // Only this method call is cancelled, not the event.
        ci.cancel();
    }
}
