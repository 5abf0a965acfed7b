// Stand-in for Minecraft 1.20.1's ItemColorProvider (net.minecraft.client.color.item.ItemColorProvider).
package net.minecraft;

@FunctionalInterface
public interface class_326 {
    /** 0xRRGGBB for that texture layer, -1 to leave it untinted. */
    int getColor(class_1799 stack, int tintIndex);
}
