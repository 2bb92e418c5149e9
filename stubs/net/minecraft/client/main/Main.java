// Stand-in for the game's start: loads the mod, builds the client from "WIDTHxHEIGHT GUISCALE",
// then runs each further argument as a step and draws one HUD frame after it.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;
import dev.jalvovex.betterguiscales.config.BgsConfig;
import me.shedaniel.autoconfig.AutoConfig;
import net.fabricmc.loader.Knot;
import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_408;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_9779;

import java.lang.reflect.Field;
import java.util.Arrays;

public class Main {
    public static void main(String[] args) throws Exception {
        // Unless already loaded by Knot, reloads this class through it and runs main there so the
        // game classes it touches are woven; Fabric instead starts its loader first, which then
        // calls the game's Main.
        if (!(Main.class.getClassLoader() instanceof Knot)) {
            Knot.launch().loadClass(Main.class.getName()).getMethod("main", String[].class).invoke(null, (Object) args);
            return;
        }
        String[] size = args[0].split("x");
        class_310 client = new class_310(
            new class_1041(Integer.parseInt(size[0]), Integer.parseInt(size[1])), new class_315(Integer.parseInt(args[1])));
        class_329 hud = new class_329();
        for (int i = 2; i < args.length; i++) {
            String step = args[i];
            switch (step) {
                case "hud" -> client.method_1507(null);
                case "chat" -> client.method_1507(new class_408());
                case "inventory" -> client.method_1507(new class_465());
                case "menu" -> client.method_1507(new class_437());
                case "config" -> client.method_1507(((ModMenuApi) Knot.launch().getEntrypoints("modmenu").get(0))
                    .getModConfigScreenFactory().create(client.field_1755));
                default -> {
                    String[] pair = step.split("=", 2);
                    Field field = pair.length < 2 ? null : Arrays.stream(BgsConfig.class.getFields())
                        .filter(f -> f.getName().equals(pair[0])).findFirst().orElse(null);
                    if (field == null) {
                        System.out.println(step + ": usage: hud | chat | inventory | menu | config | <field>=<value>");
                        continue;
                    }
                    field.set(BgsConfig.get(), field.getType() == boolean.class ? Boolean.parseBoolean(pair[1]) : Integer.parseInt(pair[1]));
                    AutoConfig.getConfigHolder(BgsConfig.class).save();
                }
            }
            class_332 context = new class_332();
            hud.method_1753(context, new class_9779());
            class_1041 window = client.method_22683();
            System.out.printf("%s: screen %s, window %d (%dx%d), HUD frame %d (%dx%d) x%.3f%n", step,
                client.field_1755 == null ? "none" : client.field_1755.getClass().getSimpleName(),
                window.method_4495(), window.method_4486(), window.method_4502(), hud.factor, hud.width, hud.height, hud.scale);
        }
    }
}
