/*
 * Checks the mod-overlap notice: with one extra survival mod listed in the stub.extraMods
 * property, the first player gets exactly one warning that names the mod and the systems it
 * shares.
 */
package com.yourname.vitalwane.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.TestGame;

import java.util.List;

import org.junit.jupiter.api.Test;

class CompatWarningTest {

    @Test
    void theFirstPlayerIsWarnedOnceOfAnOverlappingMod() {
        System.setProperty("stub.extraMods", "toughasnails");
        TestGame g = TestGame.start("Alex");
        g.tick(5);
        List<String> warnings = g.player.messages.stream().filter(m -> m.contains("overlapping survival mods")).toList();
        assertEquals(1, warnings.size(), g.player.messages.toString());
        assertTrue(warnings.get(0).contains("toughasnails") && warnings.get(0).contains("temperature, thirst"), warnings.get(0));
        // The later joiner's empty message list shows that the warning is not repeated on each
        // join.
        assertEquals(List.of(), g.server.join("Steve").messages);
    }
}
