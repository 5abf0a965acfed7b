// Stand-in for Minecraft 1.20.1's Registries (net.minecraft.registry.Registries).
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>("air");
    public static final class_7922<class_2248> field_41175 = new class_7922<>("air");
}
