/*
 * Runs the client against the server in one process: the TestGame and the client are created once
 * for the class, and run advances them in lockstep. It checks that a hit while wounded puts nausea
 * on the client player, that low synced sanity makes the client play mob sounds at least 40 ticks
 * apart, and that a low synced stamina cancels a jump.
 */
package com.yourname.vitalwane.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.TestGame;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.network.ClientVitalCache;
import com.yourname.vitalwane.wound.Wound;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;

class ClientEffectsTest {
    /**
     * Both statics are shared by the two tests, so state that one test leaves in ClientVitalCache
     * carries over into the next.
     */
    static final TestGame G = TestGame.start("Alex");
    static final class_310 CLIENT = class_310.method_1551();

    /** The game loop: a server tick, then a client tick. */
    static void run(int ticks) {
        for (int i = 0; i < ticks; i++) {
            G.tick(1);
            CLIENT.tick();
        }
    }

    /**
     * Only sanity and stamina differ from a new PlayerSurvivalData, so each received copy tests
     * one threshold at a time.
     */
    static PlayerSurvivalData vitals(float sanity, float stamina) {
        PlayerSurvivalData data = new PlayerSurvivalData();
        data.sanity = sanity;
        data.stamina = stamina;
        return data;
    }

    static class_1293 nausea(class_746 me) {
        return me.method_6026().stream().filter(e -> e.method_5579() == class_1294.field_5916).findFirst().orElseThrow();
    }

    @Test
    void aHitWhileWoundedGivesNauseaAndLowSanityPlaysHallucinationsAtMostEvery40Ticks() {
        class_746 me = CLIENT.field_1724;
        G.player.method_5643(G.player.method_48923().method_48830(), 1f);
        run(20);
        assertFalse(me.method_6059(class_1294.field_5916)); // a hit without a wound
        G.data().wounds.add(new Wound(Wound.Type.HIT, Wound.BodyPart.CHEST));
        run(5);
        G.player.method_5643(G.player.method_48923().method_48830(), 1f);
        run(1);
        assertEquals(11, nausea(me).method_5584()); // 8 + 3 x 1 wound
        run(3); // the server's ticks leave the client's own effect to run its course
        assertEquals(8, nausea(me).method_5584());

        Set<String> mobSounds = Set.of("minecraft:entity.zombie.ambient", "minecraft:entity.skeleton.ambient",
                "minecraft:entity.spider.ambient", "minecraft:entity.zombie.hurt", "minecraft:entity.enderman.stare",
                "minecraft:entity.witch.ambient");
        List<String> sounds = CLIENT.field_1687.sounds;
        // Clearing the log first means only sounds from the ticks below are counted.
        sounds.clear();
        ClientVitalCache.receive(vitals(41f, 100f));
        for (int i = 0; i < 800; i++) CLIENT.tick();
        assertEquals(List.of(), sounds);

        ClientVitalCache.receive(vitals(5f, 100f));
        List<Integer> at = new ArrayList<>();
        for (int i = 0; i < 800; i++) {
            CLIENT.tick();
            // Records the tick index whenever the log has grown, so at holds the ticks on which
            // new sounds began.
            if (sounds.size() > at.size()) at.add(i);
        }
        assertTrue(at.size() > 1 && mobSounds.containsAll(sounds), sounds.toString());
        for (int i = 1; i < at.size(); i++) assertTrue(at.get(i) - at.get(i - 1) >= 40, at.toString());
    }

    @Test
    void onTheClientAJumpIsCancelledAtASyncedStaminaOf20OrBelow() {
        class_746 me = CLIENT.field_1724;
        // Velocity starts from a fixed vector so that the vertical part read after each jump comes
        // from that jump alone.
        me.velocity = class_243.field_1353;
        // At a synced stamina of 20 the jump leaves vertical velocity at 0; at 21 it becomes 0.42.
        ClientVitalCache.receive(vitals(100f, 20f));
        me.method_6043();
        assertEquals(0, me.velocity.field_1351);
        ClientVitalCache.receive(vitals(100f, 21f));
        me.method_6043();
        assertEquals(0.42, me.velocity.field_1351);
    }
}
