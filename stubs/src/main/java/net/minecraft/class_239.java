// Stand-in for Minecraft 1.20.1's HitResult (net.minecraft.util.hit.HitResult).
package net.minecraft;

public class class_239 {
    private final class_240 type;

    public class_239(class_240 type) { this.type = type; }

    public class_240 method_17783() { return type; }

    /** HitResult.Type */
    public enum class_240 {
        field_1333, // MISS
        field_1332, // BLOCK
        field_1331  // ENTITY
    }
}
