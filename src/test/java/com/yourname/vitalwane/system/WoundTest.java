/*
 * Hits the player through method_5643 with sources from the class_8109 returned by method_48923,
 * then advances ticks and reads g.data().wounds, health and effects. The tests cover the wound
 * type picked for each attack and the cap of five, the five-second bleed, infection after 1200
 * ticks with its fever, and the clearing and healing that follow a first aid kit.
 */
package com.yourname.vitalwane.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.TestGame;
import com.yourname.vitalwane.item.ModItems;
import com.yourname.vitalwane.wound.Wound;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1549;
import net.minecraft.class_1577;
import net.minecraft.class_1588;
import net.minecraft.class_1628;
import net.minecraft.class_1642;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_8109;
import org.junit.jupiter.api.Test;

class WoundTest {

    @Test
    void attacksMakeTypedWoundsWithinTheLimitAndGrantFirstBlood() {
        TestGame g = TestGame.start("Hunted");
        class_8109 s = g.player.method_48923();
        g.player.method_5643(s.mobAttack(new class_1628(g.world)), 1f);
        g.player.method_5643(s.mobAttack(new class_1549(g.world)), 1f);
        g.player.method_5643(s.arrow(new class_1667(g.world), new class_1588(g.world)), 1f);
        g.player.method_5643(s.mobAttack(new class_1642(g.world)), 1f);
        g.player.method_5643(s.lava(), 1f);
        g.player.method_5643(s.mobAttack(new class_1577(g.world)), 1f); // sixth: over max_wound_limit 5

        // Types come out in hit order; the sixth hit adds nothing.
        assertEquals(List.of(Wound.Type.BITE, Wound.Type.POISON, Wound.Type.PIERCE, Wound.Type.HIT, Wound.Type.BURN),
                g.data().wounds.stream().map(w -> w.type).toList());
        assertTrue(g.player.method_14236().isGranted(
                g.server.method_3851().method_12896(new class_2960("vitalwane", "survival/first_blood")), "wound_sustained"));
    }

    @Test
    void anUntreatedWoundBleedsEveryFiveSecondsAndInfectsAfterAMinute() {
        TestGame g = TestGame.start("Bleeder");
        // Two damage takes health from 20 to 18 before any bleed.
        g.player.method_5643(g.player.method_48923().mobAttack(new class_1628(g.world)), 2f);
        g.tick(99);
        assertEquals(18f, g.player.method_6032());
        g.tick(1);
        assertEquals(17f, g.player.method_6032());
        assertTrue(g.player.method_6059(class_1294.field_5911));

        Wound w = g.data().wounds.get(0);
        // 100 + 1099 = 1199 ticks since the wound, one short of infection.
        g.tick(1099);
        assertFalse(w.infected);
        g.tick(1);
        assertTrue(w.infected);
        // Temperature reads 38 once the infection sets in.
        assertEquals(38f, g.data().temperature, 0.01f);
    }

    @Test
    void anInfectionClearsTwoMinutesAfterFullTreatmentAndTheWoundHealsAway() {
        TestGame g = TestGame.start("Feverish");
        g.world.timeOfDay = 6001; // past the morning sun
        g.player.method_5643(g.player.method_48923().mobAttack(new class_1549(g.world)), 1f);
        Wound w = g.data().wounds.get(0);
        g.tick(1200);
        assertTrue(w.infected);
        g.player.method_6122(class_1268.field_5808, new class_1799(ModItems.FIRST_AID_KIT));
        g.player.interactItem(class_1268.field_5808);
        g.tick(120);
        // Treatment is complete within 120 ticks of using the kit.
        assertTrue(w.isFullyTreated());
        g.data().thirst = 100f; // the fever dries the player out
        g.tick(2390);
        assertTrue(w.infected && g.data().infectionActive);
        // 2390 + 10 = 2400 ticks, two minutes after treatment was seen complete, clears both flags
        // at once.
        g.tick(10);
        assertFalse(w.infected || g.data().infectionActive);
        g.data().thirst = 100f;
        g.tick(1200);
        // 1200 more ticks let the cleared wound heal and leave the list empty.
        assertTrue(g.data().wounds.isEmpty());
        // The player survived the bleeding and fever of the whole run.
        assertTrue(g.player.method_6032() > 0f);
    }
}
