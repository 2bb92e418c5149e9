package dev.jalvovex.betterguiscales.compat;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.jalvovex.betterguiscales.config.BgsConfig;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_437;

/**
 * Hooks the mod into Mod Menu's config screen (when Mod Menu is installed).
 * AutoConfig supplies a ready-to-use Cloth Config screen, which Mod Menu
 * opens when the user clicks the mod's config button.
 */
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Builds a fresh AutoConfig screen on each call, passing parent through as the screen it
        // was opened from.
        return (class_437 parent) -> AutoConfig.getConfigScreen(BgsConfig.class, parent).get();
    }
}
