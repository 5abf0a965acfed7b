// Stand-in for Minecraft 1.20.1's InputUtil (net.minecraft.client.util.InputUtil).
package net.minecraft;

public class class_3675 {
    /** InputUtil.Type; keyboard keys only. */
    public enum class_307 {
        field_1668
    }
}
