package dev.jalvovex.betterguiscales.config;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

/**
 * Holds the per-context GUI scale settings. Each context has its own on/off
 * toggle and a scale value from 0 (Auto) to 8.
 *
 * <p>Settings are managed by Cloth Config AutoConfig and can also be edited
 * through Mod Menu's config screen.
 */
@Config(name = "better_gui_scales")
public class BgsConfig implements ConfigData {

    /** When true, HUD uses {@link #hudScale} instead of the default scale. */
    @ConfigEntry.Gui.Tooltip
    public boolean hudEnabled = true;

    /** 0 = Auto, 1-8 = corresponding GUI scale. */
    @ConfigEntry.BoundedDiscrete(min = 0, max = 8)
    @ConfigEntry.Gui.Tooltip
    public int hudScale = 2;

    /** When true, inventory-style screens use {@link #inventoryScale}. */
    @ConfigEntry.Gui.Tooltip
    public boolean inventoryEnabled = true;

    /**
     * 0 = Auto, 1-8 = corresponding GUI scale, same as hudScale.
     */
    @ConfigEntry.BoundedDiscrete(min = 0, max = 8)
    @ConfigEntry.Gui.Tooltip
    public int inventoryScale = 3;

    /** When true, general menus use {@link #menuScale}. */
    @ConfigEntry.Gui.Tooltip
    public boolean menuEnabled = true;

    @ConfigEntry.BoundedDiscrete(min = 0, max = 8)
    @ConfigEntry.Gui.Tooltip
    public int menuScale = 4;

    private static ConfigHolder<BgsConfig> holder;

    @Override
    public void validatePostLoad() {
        // The annotations only bound the GUI slider; a hand-edited file can hold any int, so
        // loaded values are forced into 0..8, e.g. 12 becomes 8 and -3 becomes 0.
        hudScale = clamp(hudScale);
        inventoryScale = clamp(inventoryScale);
        menuScale = clamp(menuScale);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(8, value));
    }

    /**
     * Returns the live config instance, or {@code null} if AutoConfig hasn't
     * been registered yet.
     */
    public static BgsConfig get() {
        // The holder is cached only after a successful lookup, so a call before registration
        // retries on the next call.
        if (holder == null) {
            try {
                holder = AutoConfig.getConfigHolder(BgsConfig.class);
            } catch (RuntimeException e) {
                // Not registered yet — treat as "no config available".
                return null;
            }
        }
        return holder.getConfig();
    }
}
