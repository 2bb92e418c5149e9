// Stand-in for Cloth Config's AutoConfig: a registered config, its file and its save listeners.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;
import net.minecraft.class_1269;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

public class ConfigHolder<T extends ConfigData> {
    private final GsonConfigSerializer<T> serializer;
    private final T config;
    private final List<BiFunction<ConfigHolder<T>, T, class_1269>> saveListeners = new ArrayList<>();

    ConfigHolder(GsonConfigSerializer<T> serializer, T config) {
        this.serializer = serializer;
        this.config = config;
    }

    public T getConfig() {
        return config;
    }

    public void registerSaveListener(BiFunction<ConfigHolder<T>, T, class_1269> listener) {
        saveListeners.add(listener);
    }

    /** Writes the file, then tells each save listener, as the config screen's Save button does. */
    public void save() {
        try {
            serializer.serialize(config);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        saveListeners.forEach(listener -> listener.apply(this, config));
    }
}
