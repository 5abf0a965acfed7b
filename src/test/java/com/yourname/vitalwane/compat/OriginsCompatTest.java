/*
 * Checks that the server tick reads each player's Origins origin into their survival data. A
 * merling regains thirst in water and breathes water, and a blaze gets heat and fire traits. A
 * player with no origin keeps the neutral defaults.
 */
package com.yourname.vitalwane.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.TestGame;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;

import io.github.apace100.origins.component.OriginComponent;
import io.github.apace100.origins.origin.Origin;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class OriginsCompatTest {

    /**
     * Attaches an origin with id origins:<origin> by storing, under OriginComponent.KEY, a
     * one-method OriginComponent lambda that returns it.
     */
    private static void give(class_3222 player, String origin) {
        Origin o = new Origin(new class_2960("origins", origin));
        player.components.put(OriginComponent.KEY, (OriginComponent) () -> o);
    }

    @Test
    void theServerTickAppliesEachPlayersOrigin() {
        System.setProperty("stub.extraMods", "origins");
        TestGame g = TestGame.start("Merling");
        class_3222 blaze = g.server.join("Blaze"), plain = g.server.join("Plain");
        give(g.player, "merling");
        give(blaze, "blaze");
        // Both players touch water, so the origin is the only difference: the plain player's
        // thirst still falls from 50 while the merling's climbs past 51.
        g.player.touchingWater = plain.touchingWater = true;
        g.data().thirst = SurvivalDataManager.get(plain).thirst = 50f;
        g.tick(20);

        assertTrue(g.data().thirst > 51f && g.data().originWaterBreathing, "merling: " + g.data().thirst);
        PlayerSurvivalData b = SurvivalDataManager.get(blaze);
        assertTrue(b.originHeatResist == 1f && b.originColdVulnerability == 1.5f && b.originFireProof);
        PlayerSurvivalData p = SurvivalDataManager.get(plain);
        assertTrue(p.thirst < 50f && !p.originWaterBreathing && !p.originFireProof);
        assertEquals(0f, p.originHeatResist);
        assertEquals(1f, p.originColdVulnerability);
        assertFalse(b.originWaterBreathing);
    }
}
