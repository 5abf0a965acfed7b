/*
 * Checks that leaving saves a player's vitals, timers, wounds with their treatment flags and
 * fracture state, and that joining again under the same name reads them back.
 */
package com.yourname.vitalwane.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.TestGame;
import com.yourname.vitalwane.wound.Wound;

import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class PersistenceTest {

    @Test
    void vitalsTimersWoundsAndFractureAreSavedAndReadBackOnJoin() {
        TestGame g = TestGame.start("Alex");
        PlayerSurvivalData data = g.data();
        data.stamina = 42f;
        data.temperature = 35.5f;
        data.wetTimer = 77;
        data.hotWaterTempBonusTimer = 123;
        // The wound mixes set and unset flags, so a flag saved in the wrong slot or always written
        // as true would show.
        Wound wound = new Wound(Wound.Type.PIERCE, Wound.BodyPart.LEFT_LEG);
        wound.disinfected = true;
        wound.arrowPulled = true;
        wound.infectionTimer = 300;
        data.wounds.add(wound);
        data.fracture = true;
        data.fractureType = Wound.FractureType.RIB;
        data.fractureHealTimer = 900;

        g.server.leave(g.player);
        data.stamina = 1f; // lost unless it comes back from the save
        // This is a new player object for the same name, so its data must come from the save.
        class_3222 again = g.server.join("Alex");

        PlayerSurvivalData loaded = SurvivalDataManager.get(again);
        assertEquals(42f, loaded.stamina);
        assertEquals(35.5f, loaded.temperature);
        assertEquals(77, loaded.wetTimer);
        assertEquals(123, loaded.hotWaterTempBonusTimer);
        Wound back = loaded.wounds.get(0);
        assertEquals(Wound.Type.PIERCE, back.type);
        assertEquals(Wound.BodyPart.LEFT_LEG, back.bodyPart);
        // bandaged was never set, so it must read back false.
        assertTrue(back.disinfected && back.arrowPulled && !back.bandaged);
        assertEquals(300, back.infectionTimer);
        assertTrue(loaded.fracture);
        assertEquals(Wound.FractureType.RIB, loaded.fractureType);
        assertEquals(900, loaded.fractureHealTimer);
    }
}
