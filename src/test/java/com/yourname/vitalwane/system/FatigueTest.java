/*
 * Checks fatigue, where a higher value means more rested. It recovers while idle or sneaking and
 * falls while moving, and low levels bring effects and end sprinting.
 */
package com.yourname.vitalwane.system;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.yourname.vitalwane.TestGame;

import net.minecraft.class_1294;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class FatigueTest {

    @Test
    void restRecoversAndMovingDrains() {
        TestGame g = TestGame.start("Idle");
        g.data().fatigue = 50f;
        g.tick(120);
        // Idle goes from 50 to 51 in 120 ticks, or 1/120 a tick, and sneaking from 51 to 52 in 200
        // ticks, or 1/200. Moving at 0.2 goes from 52 to 51.8 in 120 ticks.
        assertEquals(51f, g.data().fatigue, 0.01f);
        g.player.sneaking = true;
        g.tick(200);
        assertEquals(52f, g.data().fatigue, 0.01f);
        g.player.velocity = new class_243(0.2, 0, 0);
        g.tick(120);
        assertEquals(51.8f, g.data().fatigue, 0.01f);
    }

    @Test
    void debuffsAndSprintLock() {
        TestGame g = TestGame.start("Weary");
        g.player.velocity = new class_243(0.2, 0, 0); // active: no recovery
        g.player.method_7344().method_7580(0);
        float[] levels = {61f, 60f, 40f, 20f};
        // Amplifiers for three effects: none at 61, the first at 0 from 60, then 1,0 at 40 and
        // 2,1,0 at 20.
        int[][] want = {{-1, -1, -1}, {0, -1, -1}, {1, 0, -1}, {2, 1, 0}};
        for (int i = 0; i < levels.length; i++) {
            g.data().fatigue = levels[i];
            g.data().stamina = 100f;
            g.player.sprinting = true;
            g.tick(1);
            assertArrayEquals(want[i], new int[] {StaminaTest.amp(g, class_1294.field_5911),
                    StaminaTest.amp(g, class_1294.field_5909), StaminaTest.amp(g, class_1294.field_5901)}, "fatigue " + levels[i]);
        }
        // Sprinting, set again each round, is off after the round at 20.
        assertFalse(g.player.method_5624());
    }
}
