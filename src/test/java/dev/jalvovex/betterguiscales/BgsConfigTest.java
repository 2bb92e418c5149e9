/*
 * Tests the mod's config: clamping on load, the Mod Menu screen opening at the menu scale, and
 * saving that both rewrites config/better_gui_scales.json and rescales the open screen;
 * BgsConfig.get() is shared, so the save test restores its edit.
 */
package dev.jalvovex.betterguiscales;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.jalvovex.betterguiscales.config.BgsConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.loader.Knot;
import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_465;

import org.junit.jupiter.api.Test;

class BgsConfigTest {

    /**
     * A 1920x1080 window with GUI scale option 0; the constructor also makes this client the one
     * class_310.method_1551() returns.
     */
    private final class_310 client = new class_310(new class_1041(1920, 1080), new class_315(0));

    @Test
    void loadForcesScalesIntoRange() {
        BgsConfig config = new BgsConfig();
        config.hudScale = 12;
        config.inventoryScale = -3;
        config.menuScale = 5;
        // Expects 12 clamped to 8 and -3 to 0, with 5 kept.
        config.validatePostLoad();
        assertEquals(List.of(8, 0, 5), List.of(config.hudScale, config.inventoryScale, config.menuScale));
    }

    @Test
    void modMenuScreenTakesTheMenuScale() throws Exception {
        ModMenuApi modMenu = (ModMenuApi) Knot.launch().getEntrypoints("modmenu").get(0);
        client.method_1507(modMenu.getModConfigScreenFactory().create(client.field_1755));
        assertEquals(4, client.method_22683().method_4495());
    }

    @Test
    void saveWritesTheFileAndRescalesTheOpenScreen() throws Exception {
        client.method_1507(new class_465());
        BgsConfig.get().inventoryScale = 2;
        try {
            // Writes the file, then runs the save listeners, which must rescale the inventory
            // screen already open to 2.
            AutoConfig.getConfigHolder(BgsConfig.class).save();
            assertEquals(2, client.method_22683().method_4495());
            String file = Files.readString(Path.of("config/better_gui_scales.json"));
            assertEquals(2, JsonParser.parseString(file).getAsJsonObject().get("inventoryScale").getAsInt());
        } finally {
            // Puts back the 3 that other tests expect for inventory screens, in memory and in the
            // file.
            BgsConfig.get().inventoryScale = 3;
            AutoConfig.getConfigHolder(BgsConfig.class).save();
        }
    }
}
