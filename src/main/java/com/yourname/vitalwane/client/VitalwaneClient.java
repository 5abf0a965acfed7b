/*
 * Sets up the client side once, at client start. It registers color tints for five items and a
 * network receiver. The receiver decodes the survival sync packet and passes the result to the
 * client vital cache on the client thread. It also registers a key binding that the end-of-tick
 * callback polls to open the vitals screen, plus tooltip lines for mod items. After this method
 * returns, the tick and tooltip callbacks run repeatedly and share the static key binding field.
 */
package com.yourname.vitalwane.client;

import com.yourname.vitalwane.client.ui.VitalsScreen;
import com.yourname.vitalwane.network.ClientVitalCache;
import com.yourname.vitalwane.network.SurvivalSyncPacket;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class VitalwaneClient implements ClientModInitializer {

    /**
     * Assigned in onInitializeClient and read by the tick callback, so it stays null until client
     * initialization has run.
     */
    public static class_304 openVitalsKey;

    @Override
    public void onInitializeClient() {
        // Tint the second texture layer of these items; other layers keep their own colors
        net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry.ITEM.register((stack, tintIndex) -> {
            // Each provider returns a fixed color that ignores the stack. Returning -1 sets every
            // color bit, so the other layers are multiplied by white and render unchanged.
            if (tintIndex == 1) return 0x4CAF50;
            return -1;
        }, com.yourname.vitalwane.item.ModItems.HERBAL_OINTMENT);

        // Same pattern as the ointment tint above; only the color and the target item differ.
        net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry.ITEM.register((stack, tintIndex) -> {
            if (tintIndex == 1) return 0xF06292;
            return -1;
        }, com.yourname.vitalwane.item.ModItems.DISINFECTANT);

        net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry.ITEM.register((stack, tintIndex) -> {
            if (tintIndex == 1) return 0x1565C0;
            return -1;
        }, com.yourname.vitalwane.item.ModItems.HOT_WATER_BOTTLE);

        net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry.ITEM.register((stack, tintIndex) -> {
            if (tintIndex == 1) return 0xFF8C00;
            return -1;
        }, com.yourname.vitalwane.item.ModItems.BURN_OINTMENT);

        net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry.ITEM.register((stack, tintIndex) -> {
            if (tintIndex == 1) return 0x9C27B0;
            return -1;
        }, com.yourname.vitalwane.item.ModItems.ANTIDOTE);

        // Decoding happens inside the receiver so the buffer is read before the callback returns.
        // The cache update is queued with execute so it runs on the client thread rather than the
        // network thread.
        ClientPlayNetworking.registerGlobalReceiver(SurvivalSyncPacket.ID, (client, handler, buf, responseSender) -> {
            var data = SurvivalSyncPacket.decode(buf);
            client.execute(() -> ClientVitalCache.receive(data));
        });

        // Registered through the helper so the binding appears under the mod's category with V as
        // its default key.
        openVitalsKey = KeyBindingHelper.registerKeyBinding(new class_304("key.vitalwane.open_vitals", class_3675.class_307.field_1668, GLFW.GLFW_KEY_V, "category.vitalwane"));
        // Both effect handlers run every tick before the key is checked. The while loop keeps
        // calling method_1436 until it returns false, consuming every queued press. VitalsScreen
        // is opened only while field_1755 is null.
        ClientTickEvents.END_CLIENT_TICK.register(client -> { com.yourname.vitalwane.client.ClientEffectsHandler.tick(client); com.yourname.vitalwane.client.EnhancedVisuals.tick(client); while (openVitalsKey.method_1436()) { if (client.field_1755 == null) client.method_1507(new VitalsScreen()); } });

        // Item tooltips
        ItemTooltipCallback.EVENT.register((stack, context, lines) -> {
            // Runs for every stack that shows a tooltip. Items are matched by identity against the
            // registered instances, and any other item gets no extra lines.
            var item = stack.method_7909();

            if (item == com.yourname.vitalwane.item.ModItems.BANDAGE) {
                lines.add(class_2561.method_43470("Final step in wound treatment").method_27692(class_124.field_1080));
                lines.add(class_2561.method_43470("Stops bleeding when fully treated").method_27692(class_124.field_1080));
            } else if (item == com.yourname.vitalwane.item.ModItems.HERBAL_OINTMENT) {
                lines.add(class_2561.method_43470("For bite and hit wounds").method_27692(class_124.field_1080));
                lines.add(class_2561.method_43470("Apply after disinfectant, before bandage").method_27692(class_124.field_1080));
            } else if (item == com.yourname.vitalwane.item.ModItems.DISINFECTANT) {
                lines.add(class_2561.method_43470("First step for most wounds").method_27692(class_124.field_1080));
                lines.add(class_2561.method_43470("Prevents infection if applied in time").method_27692(class_124.field_1080));
            } else if (item == com.yourname.vitalwane.item.ModItems.SPLINT) {
                lines.add(class_2561.method_43470("Treats bone fractures").method_27692(class_124.field_1080));
                // The duration here is literal text, not read from the splint logic, so it must be
                // edited by hand if that behavior changes.
                lines.add(class_2561.method_43470("Fracture heals 120s after application").method_27692(class_124.field_1080));
            } else if (item == com.yourname.vitalwane.item.ModItems.BURN_OINTMENT) {
                lines.add(class_2561.method_43470("For burn wounds (fire/lava)").method_27692(class_124.field_1080));
                lines.add(class_2561.method_43470("Apply before bandage").method_27692(class_124.field_1080));
            } else if (item == com.yourname.vitalwane.item.ModItems.ANTIDOTE) {
                lines.add(class_2561.method_43470("For poison wounds (cave spiders)").method_27692(class_124.field_1080));
                lines.add(class_2561.method_43470("Apply after disinfectant, before bandage").method_27692(class_124.field_1080));
            } else if (item == com.yourname.vitalwane.item.ModItems.FIRST_AID_KIT) {
                // Only this line uses field_1065 instead of field_1080, which sets it apart from
                // the gray lines around it.
                lines.add(class_2561.method_43470("Completes ALL treatment steps at once").method_27692(class_124.field_1065));
                lines.add(class_2561.method_43470("Works on any wound type").method_27692(class_124.field_1080));
            } else if (item == com.yourname.vitalwane.item.ModItems.HOT_WATER_BOTTLE) {
                lines.add(class_2561.method_43470("Restores 40 thirst").method_27692(class_124.field_1080));
                // Like the other numeric tooltips, these amounts are hard-coded strings that do
                // not follow the item's actual effect values.
                lines.add(class_2561.method_43470("+2 temperature for 20s (resists cold)").method_27692(class_124.field_1080));
            } else if (item == com.yourname.vitalwane.item.ModItems.ENERGY_BAR) {
                lines.add(class_2561.method_43470("Restores 20 stamina, 10 fatigue, 5 thirst").method_27692(class_124.field_1080));
            } else if (item == com.yourname.vitalwane.item.ModItems.CANTEEN) {
                lines.add(class_2561.method_43470("Reusable water container").method_27692(class_124.field_1080));
            } else if (item == com.yourname.vitalwane.item.ModItems.THERMOMETER) {
                lines.add(class_2561.method_43470("Displays current body temperature").method_27692(class_124.field_1080));
            }
        });

        // Called after all other registrations in this method have completed.
        com.yourname.vitalwane.compat.FoodTooltipCompat.register();
    }
}
