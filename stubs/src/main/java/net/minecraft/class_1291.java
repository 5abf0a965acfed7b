// Stand-in for Minecraft 1.20.1's StatusEffect (net.minecraft.entity.effect.StatusEffect).
package net.minecraft;

public class class_1291 {
    private final String id;
    private final boolean beneficial;

    public class_1291(String id, boolean beneficial) {
        this.id = id;
        this.beneficial = beneficial;
    }

    public class_2561 method_5560() { return class_2561.method_43471("effect.minecraft." + id); }

    public boolean method_5573() { return beneficial; }

    @Override
    public String toString() { return "minecraft:" + id; }
}
