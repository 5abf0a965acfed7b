// Stand-in for Minecraft 1.20.1's DrawContext (net.minecraft.client.gui.DrawContext).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Draws nothing: it records each call, in order, so a frame can be read back. */
public class class_332 {
    public sealed interface Op permits Fill, Text, Item, Tooltip {}
    public record Fill(int x1, int y1, int x2, int y2, int color) implements Op {}
    public record Text(String text, int x, int y, int color, boolean shadow) implements Op {}
    public record Item(class_1799 stack, int x, int y) implements Op {}
    public record Tooltip(List<class_2561> lines, int x, int y) implements Op {}

    public final List<Op> ops = new ArrayList<>();

    /** color is ARGB. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        ops.add(new Fill(x1, y1, x2, y2, color));
    }

    /** Returns the x where the text ends. */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        ops.add(new Text(text, x, y, color, shadow));
        return x + textRenderer.method_1727(text);
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        ops.add(new Item(stack, x, y));
    }

    public void method_51434(class_327 textRenderer, List<class_2561> lines, int x, int y) {
        ops.add(new Tooltip(List.copyOf(lines), x, y));
    }
}
