/*
 * Checks that the keyed JSON config under the game directory is read on start, with out-of-range
 * values clamped, unknown keys ignored, and a false enable flag stopping its system.
 */
package com.yourname.vitalwane.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.TestGame;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ConfigLoadTest {

    @Test
    void keyedEntriesAreReadClampedAndSwitchSystemsOff() throws Exception {
        Path dir = Files.createDirectories(TestGame.GAME_DIR.resolve("config"));
        // Each typed list holds key/value pairs, and the unknown_flag entry must not stop the
        // other entries from loading.
        Files.writeString(dir.resolve("vitalwane.json"), """
                {"vitalwane_double": [{"key": "global_difficulty_multiplier", "value": 3.0}],
                 "vitalwane_int": [{"key": "max_wound_limit", "value": 0}],
                 "vitalwane_boolean": [{"key": "enable_thirst", "value": false}, {"key": "unknown_flag", "value": false}]}
                """);
        TestGame g = TestGame.start("Alex");

        VitalwaneConfig config = VitalwaneConfig.get();
        // 3.0 comes back as 2.0 and 0 as 1, and enableStamina, which the file never names, stays
        // true.
        assertEquals(2.0f, config.globalDifficultyMultiplier);
        assertEquals(1, config.maxWoundLimit);
        assertFalse(config.enableThirst);
        assertTrue(config.enableStamina);

        g.player.sprinting = true;
        g.tick(200);
        assertEquals(100f, g.data().thirst, "thirst is switched off");
    }
}
