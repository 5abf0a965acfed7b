// Stand-in for Minecraft 1.20.1's KeyBinding (net.minecraft.client.option.KeyBinding).
package net.minecraft;

public class class_304 {
    public final String translationKey;
    public final String category;
    final int code;
    // Presses not yet taken by method_1436
    int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    /** True once for every press counted. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
