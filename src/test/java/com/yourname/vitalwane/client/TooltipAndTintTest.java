/*
 * Reads the tooltips of fresh stacks as the joined player sees them. For each mod item it checks
 * the name and first description line, then the restoration block that foods get, either from a
 * table entry or as an estimate, and that a non-food has none. A second test checks the colour
 * that the registered colour provider gives each layer of the tinted items.
 */
package com.yourname.vitalwane.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.yourname.vitalwane.TestGame;
import com.yourname.vitalwane.item.ModItems;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import org.junit.jupiter.api.Test;

class TooltipAndTintTest {
    static final TestGame G = TestGame.start("Alex");

    static List<String> tooltip(class_1792 item) {
        // Lines are flattened with getString, so the § formatting codes stay in the text that the
        // asserts compare.
        return new class_1799(item).method_7950(G.player, class_1836.BASIC).stream().map(class_2561::getString).toList();
    }

    @Test
    void eachItemGivesItsLinesAndFoodsTheirRestoration() {
        Map<class_1792, String> firstLines = Map.ofEntries(
                Map.entry(ModItems.BANDAGE, "Bandage|Final step in wound treatment"),
                Map.entry(ModItems.HERBAL_OINTMENT, "Herbal Ointment|For bite and hit wounds"),
                Map.entry(ModItems.SPLINT, "Splint|Treats bone fractures"),
                Map.entry(ModItems.DISINFECTANT, "Disinfectant|First step for most wounds"),
                Map.entry(ModItems.HOT_WATER_BOTTLE, "Hot Water Bottle|Restores 40 thirst"),
                Map.entry(ModItems.THERMOMETER, "Thermometer|Displays current body temperature"),
                Map.entry(ModItems.CANTEEN, "Canteen|Reusable water container"),
                Map.entry(ModItems.BURN_OINTMENT, "Burn Ointment|For burn wounds (fire/lava)"),
                Map.entry(ModItems.ANTIDOTE, "Antidote|For poison wounds (cave spiders)"),
                Map.entry(ModItems.FIRST_AID_KIT, "First Aid Kit|Completes ALL treatment steps at once"),
                Map.entry(ModItems.ENERGY_BAR, "Energy Bar|Restores 20 stamina, 10 fatigue, 5 thirst"));
        // Only the first two lines are compared, joined by |, so later lines such as the
        // restoration block do not matter here.
        firstLines.forEach((item, lines) -> assertEquals(lines, String.join("|", tooltip(item).subList(0, 2))));

        String heading = "§7§lVitalwane Restoration";
        // In the table
        assertEquals(List.of("item.minecraft.cooked_beef", "", heading,
                "  §a Stamina: +15", "  §b Thirst: +5", "  §d Sanity: +3", "  §e Fatigue: +2"), tooltip(class_1802.field_8176));
        // Outside it, estimated from hunger 6 and saturation 0.6 (not meat)
        assertEquals(List.of("", heading, "  §a Stamina: +9", "  §b Thirst: +5", "  §d Sanity: +3", "  §e Fatigue: +1"),
                tooltip(ModItems.ENERGY_BAR).subList(2, 8));
        // The clock shows only its name key, with no blank line or heading, because a non-food
        // gets no restoration block.
        assertEquals(List.of("item.minecraft.clock"), tooltip(class_1802.field_8557));
    }

    @Test
    void theFiveTintedItemsTintLayerOneOnly() {
        Map<class_1792, Integer> tints = Map.of(ModItems.HERBAL_OINTMENT, 0x4CAF50, ModItems.DISINFECTANT, 0xF06292,
                ModItems.HOT_WATER_BOTTLE, 0x1565C0, ModItems.BURN_OINTMENT, 0xFF8C00, ModItems.ANTIDOTE, 0x9C27B0);
        tints.forEach((item, tint) -> {
            // Layer 1 carries the tint and layer 0 returns -1, with every bit set, so only the
            // layer-1 part of the texture is coloured.
            assertEquals(tint, ColorProviderRegistry.ITEM.getColor(new class_1799(item), 1));
            assertEquals(-1, ColorProviderRegistry.ITEM.getColor(new class_1799(item), 0));
        });
    }
}
