package dev.jalvovex.betterguiscales;

/**
 * Shared state that tracks whether the HUD is currently being rendered through
 * a different scale than the window is actually using.
 *
 * <p>The window is shared by every GUI context (HUD, inventory, menus). Instead
 * of replacing it, the window's scaled-width, scaled-height and scale-factor
 * getters are patched to return HUD values only while the HUD render call
 * {@code class_329#method_1753} is running with a pushed scale transform.
 * Outside that call the getters report the window's own values.
 */
public final class HudScaleState {

    private HudScaleState() {}

    /** Whether HUD-specific scale values are currently active. */
    public static boolean active = false;

    /** The HUD's scale factor. Only meaningful while {@link #active} is true. */
    public static int factor = 1;

    /** HUD-scaled logical width in screen units. */
    public static int scaledWidth = 0;

    /** HUD-scaled logical height in screen units. */
    public static int scaledHeight = 0;

    /** Turns HUD-specific values on for the current render frame. */
    public static void activate(int hudFactor, int framebufferWidth, int framebufferHeight) {
        // hudFactor must be above zero; InGameHudMixin only calls this after checking that.
        factor = hudFactor;
        // Rounded up so the HUD canvas covers every pixel: 1081 / 2 gives 541, not 540; 1920 / 3
        // gives 640.
        scaledWidth = (int) Math.ceil((double) framebufferWidth / hudFactor);
        scaledHeight = (int) Math.ceil((double) framebufferHeight / hudFactor);
        // Set last so the getter overrides only see fully filled values.
        active = true;
    }

    /** Turns HUD-specific values off (default state). */
    public static void deactivate() {
        active = false;
    }
}
