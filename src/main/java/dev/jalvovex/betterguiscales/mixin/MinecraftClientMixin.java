package dev.jalvovex.betterguiscales.mixin;

import dev.jalvovex.betterguiscales.GuiScaleHelper;

import net.minecraft.class_310;
import net.minecraft.class_437;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Reapplies the desired GUI scale whenever the current screen changes.
 *
 * <p>{@link GuiScaleHelper#reapply} only resizes when the value differs,
 * so this adds little cost when nothing has changed.
 */
@Mixin(class_310.class)
public abstract class MinecraftClientMixin {

    /**
     * TAIL so the reapply runs after method_1507 has finished, and getTargetGuiScale classifies by
     * the screen field as it was left; a null screen counts as HUD.
     */
    @Inject(method = "method_1507", at = @At("TAIL"))
    private void betterguiscales$reapplyGuiScale(@Nullable class_437 screen, CallbackInfo ci) {
        GuiScaleHelper.reapply((class_310) (Object) this);
    }
}
