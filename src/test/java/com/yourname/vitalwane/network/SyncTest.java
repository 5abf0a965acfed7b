/*
 * Checks the server-to-client sync into ClientVitalCache.data. On the fifth tick every carried
 * survival value arrives, along with each wound's flags and order, the fracture, the cast and the
 * underwater state.
 */
package com.yourname.vitalwane.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.TestGame;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.wound.Wound;

import org.junit.jupiter.api.Test;

class SyncTest {

    @Test
    void everyFifthTickTheClientReceivesEveryCarriedValue() {
        TestGame g = TestGame.start("Alex");
        // The cache starts with no cast item, so the later "splint" can only come from a sync.
        assertNull(ClientVitalCache.data.medicalCastItem);
        PlayerSurvivalData data = g.data();
        // Each carried value differs from its default and from the others, so a dropped or
        // swapped read shows.
        data.stamina = 41f;
        data.temperature = 36f;
        data.thirst = 62f;
        data.fatigue = 73f;
        data.sanity = 55f;
        data.wetTimer = 300;
        data.postWaterTimer = 200;
        data.hotWaterTempBonusTimer = 100;
        // The two wounds hold opposite flags, so a flag read from the wrong wound or the wrong
        // position would show.
        Wound bite = new Wound(Wound.Type.BITE, Wound.BodyPart.RIGHT_ARM);
        bite.infected = true;
        bite.treated = true;
        bite.ointmentApplied = true;
        bite.burnOintmentApplied = true;
        bite.poisonCleansed = true;
        Wound pierce = new Wound(Wound.Type.PIERCE, Wound.BodyPart.HEAD);
        pierce.disinfected = true;
        pierce.bandaged = true;
        pierce.arrowPulled = true;
        data.wounds.add(bite);
        data.wounds.add(pierce);
        data.fracture = true;
        data.fractureType = Wound.FractureType.LEG;
        data.infectionActive = true;
        data.medicalCastItem = "splint";
        // This arrives as isUnderwater on the client.
        g.player.submerged = true;

        g.tick(4);
        // After four ticks the client's sanity is still more than 0.5 away from 55, so nothing has
        // been sent yet; the fifth tick carries it.
        assertNotEquals(55f, ClientVitalCache.data.sanity, 0.5f);
        g.tick(1);

        PlayerSurvivalData client = ClientVitalCache.data;
        assertEquals(data.stamina, client.stamina);
        assertEquals(data.temperature, client.temperature);
        assertEquals(data.thirst, client.thirst);
        assertEquals(data.fatigue, client.fatigue);
        assertEquals(data.sanity, client.sanity);
        assertEquals(data.wetTimer, client.wetTimer);
        assertEquals(data.postWaterTimer, client.postWaterTimer);
        assertEquals(data.hotWaterTempBonusTimer, client.hotWaterTempBonusTimer);
        assertEquals(2, client.wounds.size());
        // Order is kept: the bite, added first, is at index 0 and the pierce at index 1.
        Wound b = client.wounds.get(0), p = client.wounds.get(1);
        assertEquals(Wound.Type.BITE, b.type);
        assertEquals(Wound.BodyPart.RIGHT_ARM, b.bodyPart);
        assertTrue(b.infected && b.treated && b.ointmentApplied && b.burnOintmentApplied && b.poisonCleansed);
        assertTrue(!b.disinfected && !b.bandaged && !b.arrowPulled);
        assertEquals(Wound.Type.PIERCE, p.type);
        assertTrue(p.disinfected && p.bandaged && p.arrowPulled && !p.infected);
        assertTrue(client.fracture);
        assertEquals(Wound.FractureType.LEG, client.fractureType);
        assertTrue(client.infectionActive);
        assertEquals("splint", client.medicalCastItem);
        // Progress is compared with the server's own value, whatever that value is at the sync
        // tick.
        assertEquals(data.medicalCastProgress, client.medicalCastProgress);
        assertTrue(client.isUnderwater);
    }
}
