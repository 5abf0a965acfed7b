// Stand-in for Minecraft 1.20.1's ItemGroups (net.minecraft.item.ItemGroups).
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_41060 = new class_5321<>("minecraft:tools_and_utilities");
}
