/*
 * Reports, on use, four chat lines: a header, the player's body temperature with the conditions
 * behind it, the biome, and the block light at the player's position. It then puts the item on a
 * short cooldown. The client returns at once, and only the server builds and sends the report.
 */
package com.yourname.vitalwane.item;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ThermometerItem extends class_1792 {

    public ThermometerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // The client gets a result straight away and prints nothing, so the text is sent once,
        // from the server.
        if (world.field_9236) {
            return class_1271.method_22430(player.method_5998(hand));
        }

        if (player instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);

            int blockLight = world.method_8314(class_1944.field_9282, player.method_24515());
            // The biome's registry key path is shown, and a biome with no key reads unknown.
            String biome = world.method_23753(player.method_24515()).method_40230()
                    .map(key -> key.method_29177().method_12832())
                    .orElse("unknown");

            StringBuilder sources = new StringBuilder();
            // Bands: 40 and above reads Overheating, 34 and below Freezing, anything between
            // Comfortable, so 37.2 reads Comfortable.
            if (data.temperature >= 40f) {
                sources.append("Overheating");
            } else if (data.temperature <= 34f) {
                sources.append("Freezing");
            } else {
                sources.append("Comfortable");
            }

            // Each running timer adds a tag after the band, so a wet player at 33.0 reads
            // Freezing, Wet.
            if (data.wetTimer > 0) sources.append(", Wet");
            if (data.postWaterTimer > 0) sources.append(", Chilled");
            if (data.hotWaterTempBonusTimer > 0) sources.append(", Warm drink");

            player.method_7353(class_2561.method_43470("=== Thermometer ==="), false);
            // %.1f rounds to one decimal, so 36.75 shows as 36.8.
            player.method_7353(class_2561.method_43470("Body: " + String.format("%.1f", data.temperature) + "°C (" + sources + ")"), false);
            player.method_7353(class_2561.method_43470("Biome: " + biome), false);
            player.method_7353(class_2561.method_43470("Light: " + blockLight), false);

            // A 20-tick cooldown on this item stops the report being printed again on every use
            // until it runs out.
            player.method_7357().method_7906(this, 20);
        }

        // Server players and any other player on the server get this same return.
        return class_1271.method_22427(player.method_5998(hand));
    }
}
