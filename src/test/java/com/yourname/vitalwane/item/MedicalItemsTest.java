/*
 * Checks the medical items, each used through TestGame.use for some ticks. The tests cover which
 * wound each item treats, that a refused or cancelled use leaves the stack count unchanged, and
 * that moving or a mob's hit stops a cast. attackedBy lets each test hold the wound a hit created.
 */
package com.yourname.vitalwane.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.TestGame;
import com.yourname.vitalwane.wound.Wound;

import net.minecraft.class_1309;
import net.minecraft.class_1549;
import net.minecraft.class_1588;
import net.minecraft.class_1628;
import net.minecraft.class_1642;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import org.junit.jupiter.api.Test;

class MedicalItemsTest {

    /**
     * Deals 1 damage as the mob's attack and returns the last wound in the list, which is the one
     * this hit just added.
     */
    private static Wound attackedBy(TestGame g, class_1309 mob) {
        g.player.method_5643(g.player.method_48923().mobAttack(mob), 1f);
        return g.data().wounds.get(g.data().wounds.size() - 1);
    }

    @Test
    void bandageHerbalOintmentAndFirstAidKitTreatABite() {
        TestGame g = TestGame.start("Bitten");
        Wound bite = attackedBy(g, new class_1628(g.world));
        assertEquals(1, g.use(ModItems.BANDAGE, 100).method_7947());
        assertTrue(bite.bandaged);
        assertEquals(2, g.use(ModItems.HERBAL_OINTMENT, 60).method_7947()); // refused while cooling down
        // Forty more ticks end the cooldown and the ointment is taken, yet the bite is still not
        // fully treated.
        g.tick(40);
        assertEquals(1, g.use(ModItems.HERBAL_OINTMENT, 60).method_7947());
        assertTrue(bite.ointmentApplied && !bite.isFullyTreated());

        g.tick(100);
        Wound hit = attackedBy(g, new class_1642(g.world));
        assertEquals(1, g.use(ModItems.FIRST_AID_KIT, 120).method_7947());
        assertTrue(bite.treated && !hit.bandaged);
    }

    @Test
    void aBandageStillReachesItsWoundWhenAHealedOneBeforeItIsRemoved() {
        TestGame g = TestGame.start("Mending");
        Wound healed = new Wound(Wound.Type.BRUISE, Wound.BodyPart.CHEST);
        healed.bandaged = true;
        // This bandaged bruise heals and is removed while the bandage is applied, shifting the
        // bite one place down the list.
        healed.healTimer = 1190;
        g.data().wounds.add(healed);
        Wound bite = attackedBy(g, new class_1628(g.world));
        g.use(ModItems.BANDAGE, 100);
        assertFalse(g.data().wounds.contains(healed));
        assertTrue(bite.bandaged);
    }

    @Test
    void disinfectantPullsTheArrowFirstAndPassesOverABruise() {
        TestGame g = TestGame.start("Shot");
        g.player.method_5643(g.player.method_48923().arrow(new class_1667(g.world), new class_1588(g.world)), 1f);
        Wound w = g.data().wounds.get(0);
        // 21 ticks of disinfectant only pull the arrow: the stack stays at 2, the wound is not
        // disinfected, and method_6115 reads false.
        assertEquals(2, g.use(ModItems.DISINFECTANT, 21).method_7947());
        assertTrue(w.arrowPulled && !w.disinfected);
        assertFalse(g.player.method_6115());
        g.tick(100);
        assertEquals(1, g.use(ModItems.DISINFECTANT, 100).method_7947());
        assertTrue(w.disinfected);

        g.tick(100);
        Wound bruise = new Wound(Wound.Type.BRUISE, Wound.BodyPart.CHEST);
        // The bruise goes first in the list, ahead of the bite, so the disinfectant must pass over
        // it to reach the bite.
        g.data().wounds.add(0, bruise);
        Wound bite = attackedBy(g, new class_1628(g.world));
        g.use(ModItems.DISINFECTANT, 100);
        assertTrue(bite.disinfected && !bruise.disinfected);
    }

    @Test
    void burnOintmentAndAntidoteTreatTheirWounds() {
        TestGame g = TestGame.start("Scalded");
        g.player.method_5643(g.player.method_48923().lava(), 1f);
        Wound poison = attackedBy(g, new class_1549(g.world));
        // The lava damage added the first wound, the burn, and the attack after it added the
        // poison wound.
        Wound burn = g.data().wounds.get(0);
        assertEquals(1, g.use(ModItems.BURN_OINTMENT, 60).method_7947());
        assertTrue(burn.burnOintmentApplied);
        g.tick(100);
        assertEquals(1, g.use(ModItems.ANTIDOTE, 80).method_7947());
        assertTrue(poison.poisonCleansed);
    }

    @Test
    void aCastIsCancelledByMovingAndByAMobAndRefusedWhenNoWoundNeedsIt() {
        TestGame g = TestGame.start("Restless");
        g.use(ModItems.BANDAGE, 1);
        assertNull(g.data().medicalCastItem);
        Wound bite = attackedBy(g, new class_1628(g.world));
        // With only a bite present, the burn ointment, antidote and splint have nothing to treat
        // and start no cast.
        g.use(ModItems.BURN_OINTMENT, 1);
        g.use(ModItems.ANTIDOTE, 1);
        g.use(ModItems.SPLINT, 1);
        assertNull(g.data().medicalCastItem);

        g.use(ModItems.BANDAGE, 10);
        assertTrue(g.player.method_6115());
        g.player.velocity = new class_243(0.3, 0, 0);
        // Moving at 0.3 for two ticks cancels the bandage cast.
        g.tick(2);
        assertNull(g.data().medicalCastItem);
        assertFalse(g.player.method_6115());

        g.player.velocity = class_243.field_1353;
        g.tick(1);
        class_1799 stack = g.use(ModItems.BANDAGE, 10);
        assertTrue(g.player.method_6115());
        // A mob's hit during the cast cancels it too, so 100 ticks later no bandage was taken and
        // the bite is still unbandaged.
        attackedBy(g, new class_1642(g.world));
        assertNull(g.data().medicalCastItem);
        assertFalse(g.player.method_6115());
        g.tick(100);
        assertEquals(2, stack.method_7947());
        assertFalse(bite.bandaged);
    }
}
