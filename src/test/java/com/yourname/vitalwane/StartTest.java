/*
 * Starts one game for player Alex and checks that loading the mod wrote a config file with three
 * expected keys, put eleven items into one creative tab, registered the canteen under its name,
 * ran the client entrypoint and set up a vitalwane command that succeeds.
 */
package com.yourname.vitalwane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.client.VitalwaneClient;
import com.yourname.vitalwane.item.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1799;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void theLoaderStartsTheModWithItsConfigItemsAndCommand() throws Exception {
        TestGame g = TestGame.start("Alex");

        // The file is read only after start, because the game folder holds it only once the mod
        // has loaded.
        Path config = TestGame.GAME_DIR.resolve("config/vitalwane.json");
        String json = Files.readString(config);
        assertTrue(json.contains("\"global_difficulty_multiplier\"") && json.contains("\"max_wound_limit\"")
                && json.contains("\"enable_sanity\""), json);

        List<String> names = List.of("bandage", "herbal_ointment", "splint", "disinfectant", "hot_water_bottle",
                "thermometer", "canteen", "burn_ointment", "antidote", "first_aid_kit", "energy_bar");
        // Each tab entry becomes its registry id string, so the loop below looks for the vitalwane
        // namespace.
        List<String> tools = ItemGroupEvents.buildEntries(class_7706.field_41060).stream()
                .map(stack -> class_7923.field_41178.method_10221(stack.method_7909()).toString()).toList();
        for (String name : names) {
            assertTrue(tools.contains("vitalwane:" + name), name);
        }
        assertEquals(ModItems.CANTEEN, class_7923.field_41178.method_10223(new net.minecraft.class_2960("vitalwane", "canteen")));

        assertNotNull(VitalwaneClient.openVitalsKey, "client entrypoint");
        // A result of 1 means the get subcommand accepted the joined name.
        assertEquals(1, g.server.runCommand("vitalwane get Alex"));
    }
}
