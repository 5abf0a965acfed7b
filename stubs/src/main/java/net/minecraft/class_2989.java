// Stand-in for Minecraft 1.20.1's ServerAdvancementLoader (net.minecraft.server.ServerAdvancementLoader): reads data/<namespace>/advancements/<path>.json from the class path.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_2989 {
    private final Map<class_2960, class_161> loaded = new HashMap<>();

    public class_161 method_12896(class_2960 id) {
        return loaded.computeIfAbsent(id, key -> {
            String path = "data/" + key.method_12836() + "/advancements/" + key.method_12832() + ".json";
            try (InputStream in = ClassLoader.getSystemResourceAsStream(path)) {
                if (in == null) return null;
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                // Keeps only the criteria names, not the parent, display, rewards or requirements
                // Minecraft's advancement holds.
                return new class_161(key, json.getAsJsonObject("criteria").keySet());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
