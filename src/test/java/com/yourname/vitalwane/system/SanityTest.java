/*
 * Checks sanity's per-tick changes from light, a hostile mob, a villager and the biome, and the 25
 * restored on waking.
 */
package com.yourname.vitalwane.system;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.yourname.vitalwane.TestGame;

import net.minecraft.class_1642;
import net.minecraft.class_1646;
import net.minecraft.class_1944;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

class SanityTest {

    @Test
    void darknessAndHostilesDrainLightAndVillagersHelp() {
        TestGame g = TestGame.start("Uneasy");
        class_2338 pos = g.player.method_24515();
        g.world.setLight(class_1944.field_9284, pos, 0);
        class_1642 zombie = new class_1642(g.world);
        zombie.x = 5;
        g.world.method_8649(zombie);
        g.data().sanity = 50f;
        g.tick(100); // plains gives +0.0015 a tick throughout
        // Per tick: 0.0015 - 0.000833 - 0.005 - 0.01 = -0.014333, so 100 ticks take sanity from 50
        // to about 48.567.
        assertEquals(50f + 100 * (0.0015f - 1 / 1200f - 1 / 200f - 0.01f), g.data().sanity, 0.01f);
        g.world.entities.remove(zombie);
        g.world.setLight(class_1944.field_9282, pos, 7);
        class_1646 villager = new class_1646(g.world);
        villager.z = -5;
        g.world.method_8649(villager);
        g.tick(100);
        // Lit at 7, with a villager 5 away and the zombie gone: 0.0015 + 0.005 - 0.000833 =
        // +0.005667 a tick, so about 48.57 rises to 49.13.
        assertEquals(48.57f + 100 * (0.0015f + 2 / 400f - 1 / 1200f), g.data().sanity, 0.01f);
    }

    @Test
    void wakingUpRestoresTwentyFive() {
        TestGame g = TestGame.start("Sleeper");
        g.data().sanity = 50f;
        g.player.sleeping = true;
        g.tick(1);
        g.player.sleeping = false;
        // One tick asleep, then the tick after waking adds 25.
        g.tick(1);
        assertEquals(75f, g.data().sanity, 0.01f);
    }
}
