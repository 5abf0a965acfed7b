/*
 * Ticks a TestGame and checks the thirst value: its drain at rest and while moving, the refills
 * from rain and submersion, and the sprint lock, amp and five-second damage at 20.
 */
package com.yourname.vitalwane.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.yourname.vitalwane.TestGame;

import net.minecraft.class_1294;
import net.minecraft.class_1944;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class ThirstTest {

    @Test
    void drainsDoubledWhileMoving() {
        TestGame g = TestGame.start("Dry");
        g.tick(100);
        // 100 − 100 × 0.01 = 99.
        assertEquals(99f, g.data().thirst, 0.01f);
        g.player.velocity = new class_243(0.2, 0, 0);
        g.tick(100);
        // Moving doubles the drain: 99 − 100 × 0.02 = 97.
        assertEquals(97f, g.data().thirst, 0.01f);
    }

    @Test
    void rainOutdoorsAndStillWaterStopIt() {
        TestGame g = TestGame.start("Rained");
        g.world.raining = true;
        g.tick(100);
        assertEquals(100f, g.data().thirst, 0.01f);
        g.world.setLight(class_1944.field_9284, g.player.method_24515(), 10); // under a roof
        g.tick(100);
        assertEquals(99f, g.data().thirst, 0.01f);
        g.player.submerged = true;
        g.tick(100);
        // The rise from 99 to 100 shows that submersion refills thirst, not only halts the drain.
        assertEquals(100f, g.data().thirst, 0.01f);
    }

    @Test
    void atTwentyHurtsEveryFiveSecondsAndLocksSprint() {
        TestGame g = TestGame.start("Parched");
        g.data().thirst = 20f;
        g.player.sprinting = true;
        // After 99 idle ticks thirst is near 19.01, so the lock and amp 1 already hold while the
        // damage waits for tick 100.
        g.tick(99);
        assertFalse(g.player.method_5624());
        assertEquals(1, StaminaTest.amp(g, class_1294.field_5909));
        assertEquals(20f, g.player.method_6032());
        g.tick(1);
        assertEquals(19f, g.player.method_6032());
        assertEquals("thirst", g.data().vitalwaneDeathCause);
    }
}
