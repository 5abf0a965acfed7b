/*
 * Checks the creative-mode backup and the death rules. Creative holds full vitals and no wounds,
 * and leaving it restores the saved ones. A death from the mod's dehydration is broadcast once,
 * and only a respawn after death resets the vitals.
 */
package com.yourname.vitalwane.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.TestGame;
import com.yourname.vitalwane.wound.Wound;

import java.util.List;

import net.minecraft.class_1642;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class CreativeAndDeathTest {

    @Test
    void creativeBacksUpHoldsDefaultsAndRestores() {
        TestGame g = TestGame.start("Alex");
        PlayerSurvivalData data = g.data();
        data.thirst = 40f;
        data.wounds.add(new Wound(Wound.Type.BITE, Wound.BodyPart.HEAD));

        g.player.creative = true;
        // The first creative tick backs up thirst 40 and the wound, and stamina set to 5 between
        // ticks is back at 100 on the next one.
        g.tick(1);
        data.stamina = 5f;
        g.tick(1);
        assertEquals(100f, data.stamina);
        assertEquals(100f, data.thirst);
        assertTrue(data.wounds.isEmpty());

        g.player.creative = false;
        g.tick(1);
        // Back in survival, the backed-up thirst and the single wound return.
        assertEquals(40f, data.thirst, 0.1f);
        assertEquals(1, data.wounds.size());
    }

    @Test
    void deathFromTheModsDamageIsBroadcastOnceAndOnlyDeathResets() {
        TestGame g = TestGame.start("Sam");
        PlayerSurvivalData data = g.data();
        data.thirst = 0f;
        g.player.method_6033(1f);
        // After method_6033(1f), 150 ticks at zero thirst let the mod's damage kill Sam.
        g.tick(150);

        List<String> broadcasts = g.server.method_3760().broadcasts;
        assertEquals(List.of("§3Sam died of dehydration"), broadcasts);

        class_3222 respawned = g.server.respawn(g.player);
        PlayerSurvivalData after = SurvivalDataManager.get(respawned);
        assertEquals(100f, after.thirst);
        assertEquals(100f, after.stamina);

        // Back alive, as from the End: the vitals stay.
        after.thirst = 40f;
        class_3222 back = g.server.respawn(respawned);
        assertEquals(40f, SurvivalDataManager.get(back).thirst);

        // A mob's kill, once alive a while, is not the earlier dehydration.
        g.tick(1);
        back.method_5643(back.method_48923().mobAttack(new class_1642(g.world)), 20f);
        g.tick(1);
        // Still one entry: this later mob death sends no second dehydration message.
        assertEquals(1, broadcasts.size());
    }
}
