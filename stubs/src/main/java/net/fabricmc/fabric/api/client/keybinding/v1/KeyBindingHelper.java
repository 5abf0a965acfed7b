// Stand-in for Fabric API's KeyBindingHelper (net.fabricmc.fabric.api.client.keybinding.v1).
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

public final class KeyBindingHelper {
    /** Adds the binding to the client's options, so its key presses are counted. */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        class_310.method_1551().field_1690.keys.add(keyBinding);
        return keyBinding;
    }
}
