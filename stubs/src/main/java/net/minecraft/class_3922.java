// Stand-in for Minecraft 1.20.1's CampfireBlock (net.minecraft.block.CampfireBlock): lit by default.
package net.minecraft;

public class class_3922 extends class_2248 {
    public static final class_2746 field_17352 = new class_2746("lit");

    private final class_2680 litState = super.method_9564().method_11657(field_17352, true);

    @Override
    public class_2680 method_9564() { return litState; }
}
