package dev.jalvovex.betterguiscales.mixin;

import dev.jalvovex.betterguiscales.GuiScaleHelper;
import dev.jalvovex.betterguiscales.HudScaleState;
import dev.jalvovex.betterguiscales.config.BgsConfig;

import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Brackets Minecraft's own HUD render call so everything drawn during
 * {@code class_329#method_1753} gets a uniform
 * {@code scale(hudFactor / windowFactor, ...)} transform applied on entry
 * and undone on exit.
 *
 * <p>This requires nothing of individual HUD callers: they all draw into the
 * same shared {@code class_332}, and the matrix push/pop applies to anything
 * drawn between {@code HEAD} and {@code RETURN}.
 *
 * <p>The whole path is gated on an open screen and an actual difference
 * between the HUD factor and the window factor — if the HUD already matches
 * the window scale, nothing is transformed.
 */
@Mixin(class_329.class)
public abstract class InGameHudMixin {

    @Unique
    private boolean betterguiscales$pushed = false;

    @Inject(method = "method_1753", at = @At("HEAD"))
    private void betterguiscales$beginHudScale(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        // Reset every frame so a RETURN after an early exit never pops a matrix that was not
        // pushed.
        betterguiscales$pushed = false;

        class_310 client = class_310.method_1551();
        if (client == null) return;
        // With no screen open the window is already sized for the HUD category, so nothing needs
        // transforming.
        if (client.field_1755 == null) return;
        if (client.field_1690 == null) return;

        BgsConfig config = BgsConfig.get();
        if (config == null) return;

        class_1041 window = client.method_22683();
        if (window == null) return;

        // Read before activate: once HudScaleState is active, WindowMixin makes method_4495 return
        // the HUD factor instead.
        int windowFactor = window.method_4495();
        int hudFactor = GuiScaleHelper.computeHudFactor(client);
        if (hudFactor <= 0 || hudFactor == windowFactor) return;

        HudScaleState.activate(
            hudFactor,
            window.method_4489(),
            window.method_4506()
        );

        // Example: a HUD factor of 2 under a window factor of 4 scales by 0.5.
        float ratio = (float) hudFactor / windowFactor;
        context.method_51448().pushMatrix();
        context.method_51448().scale(ratio, ratio);
        betterguiscales$pushed = true;
    }

    @Inject(method = "method_1753", at = @At("RETURN"))
    private void betterguiscales$endHudScale(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        // Pop and deactivate only if HEAD pushed, keeping the matrix stack balanced.
        if (betterguiscales$pushed) {
            betterguiscales$pushed = false;
            context.method_51448().popMatrix();
            HudScaleState.deactivate();
        }
    }
}
