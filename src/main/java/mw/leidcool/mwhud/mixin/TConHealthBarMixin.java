/*
 * Mixin into Tinkers' Construct's ArmorProxyClient that cancels renderHealthbar at its head, so
 * its body never runs.
 */
package mw.leidcool.mwhud.mixin;

import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tconstruct.armor.ArmorProxyClient;

@Mixin(ArmorProxyClient.class)
public class TConHealthBarMixin {

    // Skip Tinkers' Construct's health bar rendering.
    @Inject(
        method = "renderHealthbar(Lnet/minecraftforge/client/event/RenderGameOverlayEvent$Pre;)V",
        at = @At("HEAD"),
        cancellable = true,
        remap = false)
    private void disableHealthbar(RenderGameOverlayEvent.Pre event, CallbackInfo ci) {
        // The full descriptor in the method string pins the exact overload, and remap = false
        // keeps that name and descriptor as written.
        ci.cancel();
    }
}
