// Stand-in for Fabric Loader's FabricLoaderImpl (net.fabricmc.loader.impl.FabricLoaderImpl).
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

/**
 * The mods are the fabric.mod.json files on the class path. System properties, read at call time:
 * stub.gameDir (game directory, default the working directory) and stub.extraMods (comma-separated
 * ids of further mods to report as loaded).
 */
public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    private static boolean launched;

    private final List<JsonObject> mods = new ArrayList<>();

    private FabricLoaderImpl() {
        try {
            Enumeration<URL> files = ClassLoader.getSystemResources("fabric.mod.json");
            while (files.hasMoreElements()) {
                try (Reader in = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(in).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs every "main" entrypoint, then every "client" one; only the first call does anything. */
    public static synchronized void launch() {
        if (launched) return;
        launched = true;
        for (Object entrypoint : INSTANCE.entrypoints("main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : INSTANCE.entrypoints("client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    /** Every mod's mixin config names, for the agent. */
    public List<String> mixinConfigs() {
        List<String> configs = new ArrayList<>();
        for (JsonObject mod : mods) {
            configs.addAll(strings(mod.get("mixins")));
        }
        return configs;
    }

    @Override
    public Path getConfigDir() {
        // This only builds the path, whereas Fabric Loader also creates the config folder if it is
        // missing; an unset stub.gameDir resolves against the working directory.
        return Paths.get(System.getProperty("stub.gameDir", "")).toAbsolutePath().resolve("config");
    }

    @Override
    public boolean isModLoaded(String id) {
        for (JsonObject mod : mods) {
            if (id.equals(mod.get("id").getAsString())) return true;
        }
        // Fabric Loader also reports built-in ids such as minecraft, java and fabricloader as
        // loaded; here they count only if listed in stub.extraMods.
        for (String extra : System.getProperty("stub.extraMods", "").split(",")) {
            if (id.equals(extra.trim())) return true;
        }
        return false;
    }

    private List<Object> entrypoints(String kind) {
        List<Object> instances = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null) continue;
            for (String className : strings(entrypoints.get(kind))) {
                try {
                    // Each entrypoint must be a class made with its no-argument constructor; the
                    // field and method references that Fabric Loader also accepts fail here.
                    instances.add(Class.forName(className).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Could not create entrypoint " + className, e);
                }
            }
        }
        return instances;
    }

    private static List<String> strings(JsonElement array) {
        if (array == null) return Collections.emptyList();
        List<String> values = new ArrayList<>();
        for (JsonElement value : (JsonArray) array) {
            values.add(value.getAsString());
        }
        return values;
    }
}
