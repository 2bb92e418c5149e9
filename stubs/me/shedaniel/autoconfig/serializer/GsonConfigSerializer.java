// Stand-in for Cloth Config's AutoConfig: reads and writes config/<name>.json through Gson.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class GsonConfigSerializer<T extends ConfigData> {
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final Path path;
    private final Class<T> type;

    public GsonConfigSerializer(Config definition, Class<T> type) {
        // Resolved against the working directory, where Cloth Config resolves against the Fabric
        // config folder.
        this.path = Path.of("config", definition.name() + ".json");
        this.type = type;
    }

    public T deserialize() throws IOException, ReflectiveOperationException {
        return Files.exists(path) ? gson.fromJson(Files.readString(path), type) : type.getConstructor().newInstance();
    }

    public void serialize(T config) throws IOException {
        Files.createDirectories(path.getParent());
        Files.writeString(path, gson.toJson(config));
    }
}
