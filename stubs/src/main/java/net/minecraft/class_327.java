// Stand-in for Minecraft 1.20.1's TextRenderer (net.minecraft.client.font.TextRenderer).
package net.minecraft;

public class class_327 {
    /** Every character is taken as 6 pixels wide. */
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
