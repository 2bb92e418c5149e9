package dev.jalvovex.betterguiscales;

import dev.jalvovex.betterguiscales.config.BgsConfig;

import net.minecraft.class_310;
import net.minecraft.class_408;
import net.minecraft.class_437;
import net.minecraft.class_465;

/**
 * Central place that knows which GUI scale to use for the current
 * context and how to push it into the Minecraft window.
 */
public final class GuiScaleHelper {

    private GuiScaleHelper() {}

    /**
     * Forces {@link #getTargetGuiScale(int)} to classify as the HUD category
     * for the duration of an internal recompute. {@link #computeHudFactor} sets
     * this while asking Minecraft what GUI scale it would choose, so the
     * answer reflects the HUD setting rather than the open screen.
     */
    private static boolean forceHudCategory = false;

    /**
     * Which category the currently open screen falls in.
     */
    private enum Category {
        HUD, INVENTORY, MENU
    }

    /**
     * Returns the GUI scale option value (0 = Auto, 1..8 = fixed scale) to use
     * for the current context: the configured value of the matching category
     * when it is enabled, otherwise the supplied vanilla value.
     */
    public static int getTargetGuiScale(int vanillaValue) {
        class_310 client = class_310.method_1551();
        if (client == null) return vanillaValue;

        BgsConfig config = BgsConfig.get();
        if (config == null) return vanillaValue;

        // While forceHudCategory is set, the open screen is ignored, so classify sees null and
        // picks HUD.
        class_437 screen = forceHudCategory ? null : client.field_1755;
        Category category = classify(screen);

        return switch (category) {
            case INVENTORY -> config.inventoryEnabled ? config.inventoryScale : vanillaValue;
            case MENU      -> config.menuEnabled      ? config.menuScale      : vanillaValue;
            case HUD       -> config.hudEnabled       ? config.hudScale       : vanillaValue;
        };
    }

    /**
     * Works out the HUD scale factor by asking {@code class_1041#method_4476}
     * what it would compute for the HUD category, without touching the live
     * window. The HUD transform therefore matches how Minecraft itself would
     * size a GUI at that scale.
     */
    public static int computeHudFactor(class_310 client) {
        // method_4476 below passes through WindowMixin's override, which calls getTargetGuiScale;
        // the flag makes that call return the HUD setting. The finally clears it even if the call
        // throws, so later lookups see the real screen again.
        forceHudCategory = true;
        try {
            return client.method_22683().method_4476(
                client.field_1690.method_42474().method_41753(),
                client.method_1573()
            );
        } finally {
            forceHudCategory = false;
        }
    }

    /**
     * Recomputes the desired GUI scale and applies it to the Minecraft window
     * if it has changed. Safe to call any time; it only touches the window
     * when the value actually has to change.
     */
    public static void reapply(class_310 client) {
        if (client == null || client.method_22683() == null || client.field_1690 == null) return;

        int desired = client.method_22683().method_4476(
            client.field_1690.method_42474().method_41753(),
            client.method_1573()
        );

        // Only resize on a change, so calling this on every screen switch makes no call to
        // method_15993 when the factor already matches.
        if (desired != client.method_22683().method_4495()) {
            client.method_15993();
        }
    }

    /**
     * A null screen and class_408 screens take the HUD scale, class_465 screens the inventory
     * scale, and anything else the menu scale.
     */
    private static Category classify(class_437 screen) {
        if (screen == null) return Category.HUD;
        if (screen instanceof class_408) return Category.HUD;
        if (screen instanceof class_465) return Category.INVENTORY;
        return Category.MENU;
    }
}
