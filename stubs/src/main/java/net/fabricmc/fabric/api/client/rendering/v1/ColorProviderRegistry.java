// Stand-in for Fabric API's ColorProviderRegistry (net.fabricmc.fabric.api.client.rendering.v1); items only.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_326;

public final class ColorProviderRegistry {
    public static final ColorProviderRegistry ITEM = new ColorProviderRegistry();

    private final Map<class_1935, class_326> providers = new IdentityHashMap<>();

    /** A later registration for the same item replaces the earlier one. */
    public void register(class_326 provider, class_1935... items) {
        for (class_1935 item : items) providers.put(item, provider);
    }

    /** Host side: the tint the renderer would use for that layer, -1 when the item has no provider. */
    public int getColor(class_1799 stack, int tintIndex) {
        class_326 provider = providers.get(stack.method_7909());
        return provider == null ? -1 : provider.getColor(stack, tintIndex);
    }
}
