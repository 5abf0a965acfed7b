// Stand-in for Minecraft 1.20.1's Registry (net.minecraft.registry.Registry).
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // Re-registering an id overwrites here; Minecraft throws on duplicate ids and frozen
        // registries.
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public class_2960 method_10221(T entry) { return ids.get(entry); }

    /** get */
    public T method_10223(class_2960 id) { return byId.get(id); }
}
