package dev.jalvovex.betterguiscales;

import dev.jalvovex.betterguiscales.config.BgsConfig;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1269;
import net.minecraft.class_310;

/**
 * Client-side entry point for Better GUI Scales. Registers the config with
 * AutoConfig and reapplies the GUI scale whenever the config is saved.
 */
public class BetterGuiScalesClient implements ClientModInitializer {

    public static final String MOD_ID = "better_gui_scales";

    @Override
    public void onInitializeClient() {
        // Must run before getConfigHolder on the next statement; until it runs, BgsConfig.get
        // returns null and every context keeps the vanilla scale.
        AutoConfig.register(BgsConfig.class, GsonConfigSerializer::new);

        AutoConfig.getConfigHolder(BgsConfig.class).registerSaveListener((holder, config) -> {
            class_310 client = class_310.method_1551();
            // Saving with no client instance skips the reapply.
            if (client != null) {
                // Defer the reapply to the client thread.
                client.execute(() -> GuiScaleHelper.reapply(client));
            }
            return class_1269.field_5812;
        });
    }
}
