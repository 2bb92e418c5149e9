// Stand-in for Cloth Config's AutoConfig: loads, keeps and saves configs; its screen has no GUI.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;
import net.minecraft.class_437;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> holders = new HashMap<>();

    private AutoConfig() {}

    public static <T extends ConfigData> ConfigHolder<T> register(
            Class<T> type, BiFunction<Config, Class<T>, GsonConfigSerializer<T>> factory) {
        GsonConfigSerializer<T> serializer = factory.apply(type.getAnnotation(Config.class), type);
        T config;
        try {
            config = serializer.deserialize();
            config.validatePostLoad();
        } catch (Exception e) {
            throw new RuntimeException("Could not load the config of " + type.getName(), e);
        }
        ConfigHolder<T> holder = new ConfigHolder<>(serializer, config);
        holder.save();
        holders.put(type, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> type) {
        ConfigHolder<T> holder = (ConfigHolder<T>) holders.get(type);
        if (holder == null) {
            throw new RuntimeException("Config " + type.getName() + " is not registered");
        }
        return holder;
    }

    /**
     * The type is ignored: every class, registered or not, gives the same bare screen keeping only
     * parent, whereas AutoConfig builds its screen from that config class's fields.
     */
    public static <T extends ConfigData> Supplier<class_437> getConfigScreen(Class<T> type, class_437 parent) {
        return () -> new ConfigScreen(parent);
    }

    /** The config screen, opened from parent. */
    public static class ConfigScreen extends class_437 {
        public final class_437 parent;

        ConfigScreen(class_437 parent) {
            this.parent = parent;
        }
    }
}
