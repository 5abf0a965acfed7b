// Stand-in for Minecraft 1.20.1's NbtCompound (net.minecraft.nbt.NbtCompound): absent keys read as 0, false, "" or empty.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public boolean method_10545(String key) { return entries.containsKey(key); }

    public class_2520 method_10566(String key, class_2520 element) {
        entries.put(key, element);
        return element;
    }

    public void method_10548(String key, float value) { entries.put(key, value); }

    public void method_10569(String key, int value) { entries.put(key, value); }

    public void method_10556(String key, boolean value) { entries.put(key, (byte) (value ? 1 : 0)); }

    public void method_10582(String key, String value) { entries.put(key, value); }

    public float method_10583(String key) {
        return entries.get(key) instanceof Number n ? n.floatValue() : 0f;
    }

    public int method_10550(String key) {
        return entries.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public boolean method_10577(String key) {
        return entries.get(key) instanceof Number n && n.byteValue() != 0;
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof String s ? s : "";
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** Type 10 is a list of compounds, the only kind read here. */
    public class_2499 method_10554(String key, int type) {
        // type is ignored; Minecraft gives an empty list when the stored list holds other element
        // types.
        return entries.get(key) instanceof class_2499 l ? l : new class_2499();
    }

    /**
     * Prints as a Java map, key=value, not as Minecraft's SNBT text.
     */
    @Override
    public String toString() { return entries.toString(); }
}
