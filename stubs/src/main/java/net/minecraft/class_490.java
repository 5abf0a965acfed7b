// Stand-in for Minecraft 1.20.1's InventoryScreen (net.minecraft.client.gui.screen.ingame.InventoryScreen).
package net.minecraft;

public class class_490 {
    /** No models here: the entity is a plain box, size wide and twice that tall, standing on (x, y). */
    public static void method_2486(class_332 context, int x, int y, int size, float mouseX, float mouseY, class_1309 entity) {
        context.method_25294(x - size / 2, y - size * 2, x + size / 2, y, 0xFF6E6E6E);
    }
}
