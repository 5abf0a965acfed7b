/*
 * Checks stamina: sprinting drains it and is forced off at 20, rest recovers it only on a full
 * enough food bar, and blocking and damage drain it. Four effects grow as it falls, and the amp
 * helper is shared with FatigueTest.
 */
package com.yourname.vitalwane.system;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.TestGame;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class StaminaTest {

    /** The amplifier of the player's effect, -1 when it has none. */
    static int amp(TestGame g, class_1291 effect) {
        // Takes the first active effect of that type, whose amplifier is 0 at its lowest level.
        return g.player.method_6026().stream().filter(e -> e.method_5579() == effect)
                .mapToInt(class_1293::method_5578).findFirst().orElse(-1);
    }

    @Test
    void sprintingDrainsAndIsForcedOffAtTwenty() {
        TestGame g = TestGame.start("Sprinter");
        g.player.sprinting = true;
        g.player.velocity = new class_243(0.3, 0, 0);
        g.tick(20);
        // Stamina goes from 100 to 96 over 20 ticks, a net loss of 0.2 a tick.
        assertEquals(96f, g.data().stamina, 0.01f);
        assertTrue(g.player.method_5624());
        g.data().stamina = 20f;
        g.tick(1);
        assertFalse(g.player.method_5624());
    }

    @Test
    void restingRecoversByFoodBar() {
        TestGame g = TestGame.start("Rester");
        g.data().stamina = 50f;
        g.tick(20);
        // Recovery is +0.1 a tick at full food, 50 to 52 in 20 ticks; at food 1 it stays at 52.
        assertEquals(52f, g.data().stamina, 0.01f);
        g.player.method_7344().method_7580(1);
        g.tick(20);
        assertEquals(52f, g.data().stamina, 0.01f);
    }

    @Test
    void blockingAndDamageDrain() {
        TestGame g = TestGame.start("Blocker");
        g.data().stamina = 50f;
        g.player.blocking = true;
        g.tick(10);
        assertEquals(46f, g.data().stamina, 0.01f); // -0.5 blocking, +0.1 rest, a tick
        g.player.blocking = false;
        g.player.method_5643(g.player.method_48923().method_48830(), 4f);
        // A hit of 4 takes stamina from 46 to 37, a cost of 9.
        assertEquals(37f, g.data().stamina, 0.01f);
    }

    @Test
    void debuffsAtSixtyFortyTwenty() {
        TestGame g = TestGame.start("Spent");
        g.player.method_7344().method_7580(0); // no rest recovery
        float[] levels = {61f, 60f, 40f, 20f};
        // Amplifiers for four effects with food at 0: none at 61, the first two at 0 from 60, then
        // 1,1,0 at 40 and 2,2,1,0 at 20.
        int[][] want = {{-1, -1, -1, -1}, {0, 0, -1, -1}, {1, 1, 0, -1}, {2, 2, 1, 0}};
        for (int i = 0; i < levels.length; i++) {
            g.data().stamina = levels[i];
            g.tick(1);
            assertArrayEquals(want[i], new int[] {amp(g, class_1294.field_5909), amp(g, class_1294.field_5911),
                    amp(g, class_1294.field_5901), amp(g, class_1294.field_5903)}, "stamina " + levels[i]);
        }
    }
}
