/*
 * Drives VitalwaneAPI as another mod would against a joined player: setters and adders clamp each
 * vital, listeners see the clamped values, the wound, infection and fracture helpers update the
 * shared PlayerSurvivalData, and a capitalised system name still matches.
 */
package com.yourname.vitalwane.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.TestGame;
import com.yourname.vitalwane.api.VitalwaneAPI.VitalChangeEvent;
import com.yourname.vitalwane.api.VitalwaneAPI.VitalType;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.wound.Wound;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class VitalwaneApiTest {

    @Test
    void anotherModReadsAndChangesAJoinedPlayer() {
        TestGame g = TestGame.start("Alex");
        class_3222 p = g.player;
        PlayerSurvivalData d = g.data();
        List<VitalChangeEvent> seen = new ArrayList<>();
        // The throwing listener is registered first, and the second still records events, so one
        // failing listener does not stop the ones after it.
        VitalwaneAPI.registerVitalChangeListener((player, e) -> { throw new IllegalStateException(); });
        VitalwaneAPI.registerVitalChangeListener((player, e) -> seen.add(e));

        // Out-of-range values are clamped: stamina 130 becomes 100, temperature 50 becomes 47 and
        // thirst -5 becomes 0, and the listener receives 100 and 47, not the values that were
        // asked for.
        VitalwaneAPI.setStamina(p, 130f);
        VitalwaneAPI.setTemperature(p, 50f);
        VitalwaneAPI.setThirst(p, -5f);
        VitalwaneAPI.setFatigue(p, 30f);
        VitalwaneAPI.setSanity(p, 60f);
        assertEquals(List.of(100f, 47f, 0f, 30f, 60f), List.of(d.stamina, d.temperature, d.thirst, d.fatigue, d.sanity));
        assertEquals(VitalType.STAMINA, seen.get(0).type);
        assertEquals(100f, seen.get(0).newValue);
        assertEquals(47f, seen.get(1).newValue);
        // Worked through: temperature 20 clamps up to 27, stamina 100 - 150 floors at 0, thirst 0
        // + 20 = 20, fatigue 30 + 80 caps at 100, and sanity 60 - 10 = 50.
        VitalwaneAPI.setTemperature(p, 20f);
        VitalwaneAPI.addStamina(p, -150f);
        VitalwaneAPI.addThirst(p, 20f);
        VitalwaneAPI.addFatigue(p, 80f);
        VitalwaneAPI.addSanity(p, -10f);
        assertEquals(List.of(0f, 27f, 20f, 100f, 50f), List.of(VitalwaneAPI.getStamina(p), VitalwaneAPI.getTemperature(p),
                VitalwaneAPI.getThirst(p), VitalwaneAPI.getFatigue(p), VitalwaneAPI.getSanity(p)));

        VitalwaneAPI.addWound(p, Wound.Type.BITE, Wound.BodyPart.LEFT_ARM);
        assertFalse(VitalwaneAPI.hasInfection(p));
        VitalwaneAPI.getWounds(p).get(0).infected = true;
        assertTrue(VitalwaneAPI.hasInfection(p));
        // healAllWounds must clear the wound list, the infection flag and the remaining timer
        // together.
        d.infectionActive = true;
        d.infectionRemainingTimer = 600;
        VitalwaneAPI.healAllWounds(p);
        assertTrue(VitalwaneAPI.getWoundCount(p) == 0 && !VitalwaneAPI.hasInfection(p) && d.infectionRemainingTimer == 0);

        VitalwaneAPI.setFracture(p, true, Wound.FractureType.LEG);
        assertTrue(VitalwaneAPI.hasFracture(p) && d.fractureType == Wound.FractureType.LEG);
        d.splintApplied = true;
        VitalwaneAPI.setFracture(p, false, Wound.FractureType.NONE);
        assertFalse(VitalwaneAPI.hasFracture(p) || d.splintApplied);

        assertTrue(VitalwaneAPI.isSystemEnabled("Sanity") && VitalwaneAPI.isSystemEnabled("wounds"));
        assertFalse(VitalwaneAPI.isSystemEnabled("hunger"));
    }
}
