/*
 * Writes a config with a wound limit of two and fatigue switched off before the game starts, then
 * checks that the API reports fatigue off and stamina on, and stops adding wounds at the limit.
 */
package com.yourname.vitalwane.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.TestGame;
import com.yourname.vitalwane.wound.Wound;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class VitalwaneApiConfigTest {

    @Test
    void theApiFollowsTheConfig() throws Exception {
        // The file must be written before TestGame.start, because the mod loads once in this
        // class's own JVM and takes its config at that point.
        Path config = Files.createDirectories(TestGame.GAME_DIR.resolve("config")).resolve("vitalwane.json");
        Files.writeString(config, "{\"vitalwane_int\": [{\"key\": \"max_wound_limit\", \"value\": 2}],"
                + " \"vitalwane_boolean\": [{\"key\": \"enable_fatigue\", \"value\": false}]}");
        TestGame g = TestGame.start("Alex");
        assertFalse(VitalwaneAPI.isSystemEnabled("fatigue"));
        assertTrue(VitalwaneAPI.isSystemEnabled("stamina"));
        for (int i = 0; i < 3; i++) VitalwaneAPI.addWound(g.player, Wound.Type.HIT, Wound.BodyPart.CHEST);
        assertEquals(2, VitalwaneAPI.getWoundCount(g.player));
    }
}
