/*
 * Advances whole game ticks through TestGame and checks how temperature, wetTimer, postWaterTimer
 * and health respond to biome, rain, a placed block, water, a hot-water bonus timer and extreme
 * readings. Each test starts its own named game, changes world or player fields between tick calls
 * and reads the results through g.data(). The expected numbers assume a start temperature of 37.0,
 * which both drift checks imply.
 */
package com.yourname.vitalwane.system;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.yourname.vitalwane.TestGame;

import net.minecraft.class_1294;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3922;

import org.junit.jupiter.api.Test;

class TemperatureTest {

    @Test
    void coldBiomeCoolsFasterWhenRainWets() {
        TestGame g = TestGame.start("Cold");
        g.world.defaultBiome = class_1972.field_35117;
        g.tick(100);
        // 37.0 − 100 × 0.004 = 36.6.
        assertEquals(36.6f, g.data().temperature, 0.01f); // -0.004 a tick
        g.world.raining = true;
        g.tick(100);
        assertEquals(799, g.data().wetTimer);
        // 36.6 − (0.004 + 99 × 0.005) = 36.101, within the 0.01 tolerance.
        assertEquals(36.1f, g.data().temperature, 0.01f); // wet: x1.25 from the second tick
    }

    @Test
    void litCampfireWarmsAndDries() {
        TestGame g = TestGame.start("Camper");
        g.world.raining = true;
        g.tick(1);
        g.world.raining = false;
        g.tick(10);
        // The rainy tick left 799, and each of the ten dry ticks takes one off, giving 789.
        assertEquals(789, g.data().wetTimer);
        class_2338 at = new class_2338(2, 0, 0);
        g.world.method_8501(at, class_2246.field_17350.method_9564());
        g.tick(10);
        // With the block at (2, 0, 0) the timer loses 30 in ten ticks, three a tick.
        assertEquals(759, g.data().wetTimer);
        assertEquals(37.2f, g.data().temperature, 0.01f);
        g.world.method_8501(at, class_2246.field_17350.method_9564().method_11657(class_3922.field_17352, false));
        g.tick(10);
        // With field_17352 set to false the loss drops back to one a tick: 759 − 10 = 749.
        assertEquals(749, g.data().wetTimer);
    }

    @Test
    void waterCoolsAndItsChillOutlastsIt() {
        TestGame g = TestGame.start("Swimmer");
        g.player.touchingWater = true;
        g.tick(50);
        assertEquals(36.8f, g.data().temperature, 0.01f); // -0.004 a tick, the chill not yet
        assertEquals(600, g.data().postWaterTimer);
        g.player.touchingWater = false;
        g.tick(600);
        // 36.8 − 600 × 0.004 = 34.4, so the chill keeps the in-water rate for the 600 ticks the
        // timer held.
        assertEquals(34.4f, g.data().temperature, 0.01f); // the 30 s chill after leaving
        g.tick(10);
        // That is +0.1 over ten ticks, 0.01 a tick.
        assertEquals(34.5f, g.data().temperature, 0.01f); // then recovery
    }

    @Test
    void hotWaterBonusLiftsTheColdBand() {
        TestGame g = TestGame.start("Warmed");
        g.data().temperature = 33.5f;
        g.data().hotWaterTempBonusTimer = 2;
        g.tick(1);
        // The timer of 2 still covers this tick; once it has run out, the same 33.5 reads amp 0.
        assertEquals(-1, StaminaTest.amp(g, class_1294.field_5909));
        g.tick(1);
        assertEquals(0, StaminaTest.amp(g, class_1294.field_5909));

        TestGame warm = TestGame.start("WarmedHot");
        warm.data().temperature = 38.5f;
        warm.data().hotWaterTempBonusTimer = 100;
        warm.tick(1);
        assertEquals(-1, StaminaTest.amp(warm, class_1294.field_5911)); // the heat bands read 38.5
    }

    @Test
    void coldAndHeatHurtEveryFiveSeconds() {
        TestGame g = TestGame.start("Frozen");
        g.data().temperature = 29f;
        g.data().stamina = 50f;
        g.tick(99);
        assertEquals(20f, g.player.method_6032());
        g.tick(1);
        assertEquals(19f, g.player.method_6032());
        assertEquals("cold", g.data().vitalwaneDeathCause);
        // 50 + 100 × 0.1 = 60, so stamina kept regaining through the cold hit.
        assertEquals(60f, g.data().stamina, 0.01f); // the mod's own damage costs no stamina
        g.data().temperature = 45f;
        g.tick(100);
        assertEquals(18f, g.player.method_6032());
        assertEquals("heat", g.data().vitalwaneDeathCause);
    }
}
