// Stand-in for Minecraft 1.20.1's Formatting (net.minecraft.util.Formatting): prints as its § code.
package net.minecraft;

public enum class_124 {
    field_1054('e'), field_1060('a'), field_1061('c'), field_1065('6'),
    field_1067('l'), field_1068('f'), field_1075('b'), field_1080('7');

    private final char code;

    class_124(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
