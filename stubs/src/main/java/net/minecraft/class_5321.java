// Stand-in for Minecraft 1.20.1's RegistryKey (net.minecraft.registry.RegistryKey): one object per key.
package net.minecraft;

public class class_5321<T> {
    private final class_2960 value;

    public class_5321(String id) {
        String[] parts = id.split(":", 2);
        this.value = new class_2960(parts[0], parts[1]);
    }

    public class_2960 method_29177() { return value; }

    @Override
    public String toString() { return "ResourceKey[" + value + "]"; }
}
