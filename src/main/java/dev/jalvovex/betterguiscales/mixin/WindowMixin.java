package dev.jalvovex.betterguiscales.mixin;

import dev.jalvovex.betterguiscales.GuiScaleHelper;
import dev.jalvovex.betterguiscales.HudScaleState;

import net.minecraft.class_1041;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces the GUI-scale option value passed to the window's scale
 * calculation with the per-context value chosen by
 * {@link GuiScaleHelper#getTargetGuiScale(int)}.
 *
 * Also patches three scale getters with HUD-specific overrides
 * while {@link dev.jalvovex.betterguiscales.HudScaleState#active} is set, so
 * HUD rendering code that calls
 * {@link class_1041#method_4486()},
 * {@link class_1041#method_4502()},
 * or
 * {@link class_1041#method_4495()} gets values reflecting
 * the temporarily-scaled HUD canvas without touching the real Window state.
 */
@Mixin(class_1041.class)
public abstract class WindowMixin {

    /**
     * ordinal 0 with argsOnly picks the first int parameter of (IZ)I, the option value, before the
     * scale is computed from it.
     */
    @ModifyVariable(
        method = "method_4476(IZ)I",
        at = @At("HEAD"),
        argsOnly = true,
        ordinal = 0
    )
    private int betterguiscales$overrideGuiScale(int guiScale) {
        return GuiScaleHelper.getTargetGuiScale(guiScale);
    }

    @Inject(method = "method_4486", at = @At("HEAD"), cancellable = true)
    private void betterguiscales$hudScaledWidth(CallbackInfoReturnable<Integer> cir) {
        // Only true between the HUD render's HEAD and RETURN hooks, and only when a different HUD
        // factor was pushed; otherwise the original getter runs.
        if (HudScaleState.active) {
            cir.setReturnValue(HudScaleState.scaledWidth);
        }
    }

    @Inject(method = "method_4502", at = @At("HEAD"), cancellable = true)
    private void betterguiscales$hudScaledHeight(CallbackInfoReturnable<Integer> cir) {
        if (HudScaleState.active) {
            cir.setReturnValue(HudScaleState.scaledHeight);
        }
    }

    @Inject(method = "method_4495", at = @At("HEAD"), cancellable = true)
    private void betterguiscales$hudScaleFactor(CallbackInfoReturnable<Integer> cir) {
        if (HudScaleState.active) {
            // InGameHudMixin reads the window factor before activation, so its ratio uses the real
            // value.
            cir.setReturnValue(HudScaleState.factor);
        }
    }
}
