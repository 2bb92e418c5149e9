// Stand-in for Fabric Loader: reads fabric.mod.json, loads the game's, the mod's and the start's
// classes through the Mixin transformer, and creates the mod's entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class Knot extends ClassLoader {
    /**
     * Only classes under these prefixes are defined here and passed through the Mixin transformer;
     * all others come unwoven from the parent, whereas Fabric's Knot defines the game's and mods'
     * classes itself.
     */
    private static final String[] TRANSFORMED = {"net.minecraft.", "dev.jalvovex.", "me.shedaniel.", "com.terraformersmc."};
    static Knot instance;
    static IMixinTransformer transformer;
    private final Map<String, List<Object>> entrypoints = new HashMap<>();

    private Knot() {
        super(Knot.class.getClassLoader());
    }

    /** Loads the mod once: applies its mixin configs, then creates its entrypoints and starts the client ones. */
    public static synchronized Knot launch() throws IOException, ReflectiveOperationException {
        if (instance != null) {
            return instance;
        }
        instance = new Knot();
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        JsonObject mod;
        try (Reader reader = new InputStreamReader(instance.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        for (Entry<String, JsonElement> key : mod.getAsJsonObject("entrypoints").entrySet()) {
            List<Object> list = instance.entrypoints.computeIfAbsent(key.getKey(), k -> new ArrayList<>());
            // Each entry must be a plain class name with a public no-argument constructor; Fabric
            // also accepts objects naming a language adapter and Class::member references.
            for (JsonElement name : key.getValue().getAsJsonArray()) {
                list.add(instance.loadClass(name.getAsString()).getConstructor().newInstance());
            }
        }
        for (Object entrypoint : instance.getEntrypoints("client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        return instance;
    }

    public List<Object> getEntrypoints(String key) {
        return entrypoints.getOrDefault(key, List.of());
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : TRANSFORMED) {
            if (name.startsWith(prefix)) {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) {
                        return loaded;
                    }
                    byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
                    return defineClass(name, bytes, 0, bytes.length);
                }
            }
        }
        return super.loadClass(name, resolve);
    }

    /** The class file as it stands on the class path, before any mixin. */
    static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = Knot.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
