/*
 * Tests that the window's GUI scale factor follows the kind of open screen, that the HUD keeps its
 * own factor under a screen, and that the HUD canvas rounds up; the shared config is reset in
 * finally.
 */
package dev.jalvovex.betterguiscales;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.jalvovex.betterguiscales.config.BgsConfig;

import java.util.List;

import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_408;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_9779;

import org.joml.Matrix3x2f;
import org.junit.jupiter.api.Test;

class GuiScaleTest {

    private final class_310 client = new class_310(new class_1041(1920, 1080), new class_315(0));

    private int factor() {
        return client.method_22683().method_4495();
    }

    @Test
    void eachKindOfScreenTakesItsOwnScale() {
        assertEquals(2, factor());
        client.method_1507(new class_408());
        assertEquals(2, factor());
        client.method_1507(new class_465());
        assertEquals(3, factor());
        client.method_1507(new class_437());
        assertEquals(4, factor());
        client.method_1507(null);
        assertEquals(2, factor());

        BgsConfig.get().inventoryEnabled = false;
        try {
            client.method_1507(new class_465());
            // With inventory scaling off, an inventory screen falls back to the general screen
            // scale of 4.
            assertEquals(4, factor());
        } finally {
            BgsConfig.get().inventoryEnabled = true;
        }
    }

    @Test
    void hudKeepsItsOwnScaleUnderAScreen() {
        class_329 hud = new class_329();
        class_332 context = new class_332();
        hud.method_1753(context, new class_9779());
        assertEquals(1f, hud.scale);

        client.method_1507(new class_465());
        hud.method_1753(context, new class_9779());
        // Under an inventory screen (window factor 3) the HUD frame still sees factor 2, so
        // 960x540 units, drawn through a scale of 2/3: a 2-pixel HUD unit is 2/3 of a 3-pixel
        // window unit.
        assertEquals(List.of(2, 960, 540), List.of(hud.factor, hud.width, hud.height));
        assertEquals(2f / 3, hud.scale, 1e-6);
        class_1041 window = client.method_22683();
        // Once the frame ends the window is back to factor 3 and 640x360, and the next line
        // expects the matrix back to exact identity.
        assertEquals(List.of(3, 640, 360), List.of(window.method_4495(), window.method_4486(), window.method_4502()));
        assertTrue(context.method_51448().equals(new Matrix3x2f(), 0f));
    }

    @Test
    void hudCanvasCoversEveryPixel() {
        // 1921/2 and 1081/2 round up to 961 and 541, keeping the odd last column and row; the
        // sizes are read after deactivate, so they must outlive it.
        HudScaleState.activate(2, 1921, 1081);
        HudScaleState.deactivate();
        assertEquals(List.of(961, 541), List.of(HudScaleState.scaledWidth, HudScaleState.scaledHeight));
    }
}
