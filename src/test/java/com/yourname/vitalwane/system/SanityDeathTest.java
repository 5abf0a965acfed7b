/*
 * Checks that dying of low sanity, with sanity at 5 after method_6033(1f), sends exactly one
 * colour-coded broadcast within 201 ticks.
 */
package com.yourname.vitalwane.system;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.yourname.vitalwane.TestGame;

import java.util.List;

import org.junit.jupiter.api.Test;

class SanityDeathTest {

    @Test
    void dyingOfLowSanityIsBroadcast() {
        TestGame g = TestGame.start("Alex");
        g.player.method_6033(1f);
        g.data().sanity = 5f;
        g.tick(201);
        assertEquals(List.of("\u00a75Alex lost their mind"), g.server.method_3760().broadcasts);
    }
}
