// Stand-in for Minecraft 1.20.1's DefaultedRegistry (net.minecraft.registry.DefaultedRegistry): unknown entries read as the default id.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;

    public class_7922(String defaultId) { this.defaultId = new class_2960("minecraft", defaultId); }

    @Override
    public class_2960 method_10221(T entry) {
        class_2960 id = super.method_10221(entry);
        return id != null ? id : defaultId;
    }
}
