/*
 * Adds a tooltip section that shows how much an edible item changes stamina, thirst, sanity and
 * fatigue. A private static table, filled once when the class loads, maps registry id strings to
 * four-value arrays. The tooltip listener looks up the hovered item in that table. For edible
 * items with no entry, it estimates the values from the item's hunger and saturation. Only nonzero
 * values are printed, each with a sign and a colour code, and nothing outside this class reads the
 * table.
 */
package com.yourname.vitalwane.compat;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_4174;
import net.minecraft.class_7923;

/**
 * Food Tooltip Compatibility
 * Shows vital restoration info on food tooltips
 */
public class FoodTooltipCompat {

    // Food item restoration values
    private static final Map<String, float[]> FOOD_RESTORATION = new HashMap<>();

    static {
        // Format: itemId -> [stamina, thirst, sanity, fatigue]
        // Vanilla foods
        register("minecraft:cooked_beef", 15, 5, 3, 2);
        // Every entry follows the array order [stamina, thirst, sanity, fatigue] described above.
        // The tooltip reads the values back by index 0 to 3, so the order of the arguments
        // matters.
        register("minecraft:cooked_porkchop", 15, 5, 3, 2);
        register("minecraft:cooked_chicken", 12, 4, 2, 2);
        register("minecraft:cooked_mutton", 12, 4, 2, 2);
        register("minecraft:cooked_rabbit", 10, 4, 2, 1);
        register("minecraft:cooked_cod", 10, 8, 2, 1);
        register("minecraft:cooked_salmon", 12, 8, 3, 2);
        register("minecraft:baked_potato", 8, 3, 1, 1);
        register("minecraft:bread", 10, 3, 2, 1);
        register("minecraft:cookie", 5, 2, 3, 0);
        register("minecraft:cake", 12, 4, 5, 2);
        register("minecraft:pumpkin_pie", 12, 3, 4, 2);
        register("minecraft:golden_carrot", 12, 2, 8, 3);
        // Listed values appear exactly as written. This entry prints +20 stamina, +5 thirst, +15
        // sanity and +10 fatigue.
        register("minecraft:golden_apple", 20, 5, 15, 10);
        register("minecraft:enchanted_golden_apple", 30, 10, 25, 15);

        // Raw foods (negative sanity)
        register("minecraft:beef", 3, 2, -5, 0);
        register("minecraft:porkchop", 3, 2, -5, 0);
        register("minecraft:chicken", 2, 2, -5, 0);
        register("minecraft:mutton", 2, 2, -5, 0);
        register("minecraft:rabbit", 2, 2, -3, 0);
        register("minecraft:cod", 2, 5, -3, 0);
        register("minecraft:salmon", 2, 5, -3, 0);
        register("minecraft:potato", 2, 1, -2, 0);

        // Rotten/Bad foods
        register("minecraft:rotten_flesh", 1, 3, -10, -2);
        register("minecraft:spider_eye", 1, 2, -8, -1);
        register("minecraft:pufferfish", 1, 3, -10, -2);

        // Fruits and vegetables
        register("minecraft:apple", 8, 3, 5, 1);
        register("minecraft:carrot", 5, 2, 3, 1);
        register("minecraft:beetroot", 4, 3, 2, 1);

        // Soups (high thirst)
        register("minecraft:beetroot_soup", 10, 8, 4, 2);
        register("minecraft:mushroom_stew", 10, 8, 4, 2);
        register("minecraft:rabbit_stew", 14, 8, 5, 3);
        register("minecraft:suspicious_stew", 10, 5, 3, 2);

        // Berries
        register("minecraft:sweet_berries", 4, 3, 2, 0);
        register("minecraft:glow_berries", 4, 3, 4, 1);

        // Melon
        register("minecraft:melon_slice", 4, 4, 2, 0);
        register("minecraft:dried_kelp", 3, 1, 1, 0);

        // Others
        register("minecraft:chorus_fruit", 6, 2, 3, 1);
        // A zero is never printed, so milk shows only the thirst, sanity and fatigue lines and no
        // stamina line.
        register("minecraft:milk_bucket", 0, 15, 5, 3);
        register("minecraft:honey_bottle", 35, 15, 5, 2);

        // Farmers Delight
        register("farmersdelight:hamburger", 18, 4, 6, 3);
        register("farmersdelight:bacon_sandwich", 16, 4, 5, 3);
        register("farmersdelight:chicken_sandwich", 14, 4, 4, 2);
        register("farmersdelight:mutton_wrap", 14, 4, 4, 2);
        register("farmersdelight:stuffed_potato", 14, 3, 4, 2);
        register("farmersdelight:cooked_bacon", 8, 2, 3, 1);
        register("farmersdelight:cooked_sausage", 10, 3, 3, 2);

        register("farmersdelight:beef_stew", 16, 10, 5, 3);
        register("farmersdelight:chicken_soup", 14, 10, 4, 2);
        register("farmersdelight:vegetable_soup", 12, 10, 5, 2);
        register("farmersdelight:fish_stew", 14, 10, 4, 2);
        register("farmersdelight:fried_rice", 14, 5, 4, 2);
        register("farmersdelight:mixed_salad", 10, 8, 6, 1);
        // Cooked or prepared entries can still carry a negative value. This one shows its sanity
        // line with §c and a minus sign.
        register("farmersdelight:nether_salad", 8, 5, -5, 0);

        register("farmersdelight:barbecue_stick", 12, 3, 4, 2);
        register("farmersdelight:egg_sandwich", 12, 3, 4, 2);
        register("farmersdelight:salmon_slice", 6, 5, 2, 1);
        register("farmersdelight:cod_slice", 5, 5, 2, 1);

        // Farmers Delight Ingredients
        register("farmersdelight:tomato_sauce", 4, 3, 2, 0);
        register("farmersdelight:wheat_dough", 3, 1, 0, 0);
        register("farmersdelight:raw_pasta", 2, 1, -2, 0);
        register("farmersdelight:pumpkin_soup", 12, 8, 4, 2);
        register("farmersdelight:sweet_berry_cookie", 6, 2, 4, 1);
        register("farmersdelight:honey_cookie", 6, 2, 5, 1);
        register("farmersdelight:apple_pie_slice", 8, 2, 5, 1);
        register("farmersdelight:cake_slice", 8, 2, 5, 1);
        register("farmersdelight:fruit_salad", 10, 6, 6, 1);
        register("farmersdelight:glow_berry_custard", 8, 4, 8, 2);

        // Farmers Delight meals
        register("farmersdelight:brisket", 16, 3, 5, 3);
        register("farmersdelight:roast_chicken", 16, 3, 5, 3);
        register("farmersdelight:stuffed_pumpkin", 18, 4, 6, 3);
        register("farmersdelight:shepherds_pie", 18, 4, 6, 3);
        register("farmersdelight:rice_roll", 10, 3, 3, 2);
        register("farmersdelight:kelp_roll", 8, 4, 3, 1);
        register("farmersdelight:cabbage_roll", 12, 4, 4, 2);
        register("farmersdelight:mushroom_rice", 12, 4, 4, 2);
        register("farmersdelight:roasted_mutton_chops", 16, 3, 5, 3);
        register("farmersdelight:seared_porkchop", 18, 3, 6, 3);
        register("farmersdelight:smoked_ham", 16, 3, 5, 3);

        // Drinks
        register("farmersdelight:hot_cocoa", 4, 12, 8, 3);
        register("farmersdelight:apple_cider", 4, 10, 6, 2);
        register("farmersdelight:melon_juice", 4, 12, 5, 1);
        register("farmersdelight:tomato_juice", 4, 10, 4, 1);
    }

    /**
     * HashMap.put replaces any earlier value, so registering the same id twice keeps only the
     * later array.
     */
    private static void register(String id, float stamina, float thirst, float sanity, float fatigue) {
        FOOD_RESTORATION.put(id, new float[] { stamina, thirst, sanity, fatigue });
    }

    /**
     * Each call adds another listener to ItemTooltipCallback.EVENT. Calling this twice would print
     * the section twice on every qualifying tooltip.
     */
    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, context, lines) -> {
            // Stacks that fail this check get no Vitalwane section at all, even if their id has an
            // entry in the table.
            if (!stack.method_19267())
                return;

            // The key is the item's registry id in namespace:path form, such as
            // "minecraft:cooked_beef", which matches the form of the table keys.
            String itemId = class_7923.field_41178.method_10221(stack.method_7909()).toString();
            float[] restoration = FOOD_RESTORATION.get(itemId);

            if (restoration == null) {
                // Generic estimation based on hunger/saturation
                class_4174 food = stack.method_7909().method_19264();
                if (food != null) {
                    float hunger = food.method_19230();
                    float saturation = food.method_19231();

                    // Estimate vitals based on hunger restoration
                    float stamina = hunger * 1.5f;
                    float thirst = food.method_19232() ? 3f : 5f;
                    float sanity = saturation > 1.0f ? 5f : saturation > 0.5f ? 3f : 1f;
                    float fatigue = hunger > 6 ? 2f : 1f;

                    // Raw or spoiled items give less stamina
                    if (itemId.matches(".*[:_/](raw|rotten|spider)([_/].*|$)")) {
                        sanity = -5f; // Raw/bad foods reduce sanity
                        stamina *= 0.3f;
                    }

                    restoration = new float[] { stamina, thirst, sanity, fatigue };
                }
            }

            if (restoration != null) {
                lines.add(class_2561.method_43470("")); // Empty line separator
                lines.add(class_2561.method_43470("§7§lVitalwane Restoration").method_27692(class_124.field_1080));

                // %+.0f always prints a sign and rounds, so 2.7 shows as "+3" and 0.3 shows as
                // "+0". Negative values switch to the §c code instead of the stat's own colour.
                if (restoration[0] != 0) {
                    lines.add(class_2561.method_43470(String.format("  %s Stamina: %+.0f",
                            restoration[0] > 0 ? "§a" : "§c", restoration[0])));
                }
                if (restoration[1] != 0) {
                    lines.add(class_2561.method_43470(String.format("  %s Thirst: %+.0f",
                            restoration[1] > 0 ? "§b" : "§c", restoration[1])));
                }
                if (restoration[2] != 0) {
                    lines.add(class_2561.method_43470(String.format("  %s Sanity: %+.0f",
                            restoration[2] > 0 ? "§d" : "§c", restoration[2])));
                }
                if (restoration[3] != 0) {
                    lines.add(class_2561.method_43470(String.format("  %s Fatigue: %+.0f",
                            restoration[3] > 0 ? "§e" : "§c", restoration[3])));
                }
            }
        });
    }
}
