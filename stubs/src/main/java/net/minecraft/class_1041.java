// Stand-in for Minecraft 1.20.1's Window (net.minecraft.client.util.Window).
package net.minecraft;

/**
 * The scaled size stays as constructed, while Minecraft's Window recomputes it on resize.
 */
public class class_1041 {
    private final int scaledWidth, scaledHeight;

    class_1041(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }
}
