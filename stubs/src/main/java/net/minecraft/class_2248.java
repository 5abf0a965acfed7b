// Stand-in for Minecraft 1.20.1's Block (net.minecraft.block.Block).
package net.minecraft;

public class class_2248 {
    private final class_2680 defaultState;

    /**
     * Default state has no property values, unlike Minecraft's.
     */
    public class_2248() { this.defaultState = new class_2680(this); }

    /** getDefaultState */
    public class_2680 method_9564() { return defaultState; }

    @Override
    public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
