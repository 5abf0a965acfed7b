// Stand-in for Minecraft 1.20.1's BlockState (net.minecraft.block.BlockState).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> properties;

    class_2680(class_2248 block) { this(block, new HashMap<>()); }

    private class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> properties) {
        this.block = block;
        this.properties = properties;
    }

    public class_2248 method_26204() { return block; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        T value = (T) properties.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return value;
    }

    /** with */
    public <T extends Comparable<T>> class_2680 method_11657(class_2769<T> property, T value) {
        // Takes any property and makes a new state each call; Minecraft rejects unknown ones and
        // reuses shared states.
        Map<class_2769<?>, Comparable<?>> copy = new HashMap<>(properties);
        copy.put(property, value);
        return new class_2680(block, copy);
    }
}
