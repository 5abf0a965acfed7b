/*
 * Checks how player actions change the vitals: eating three foods, jumping, and swinging a sword.
 * It also covers the cases where a low value or a block in the way means no cost.
 */
package com.yourname.vitalwane.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.yourname.vitalwane.TestGame;
import com.yourname.vitalwane.data.PlayerSurvivalData;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

class PlayerActionsTest {

    private static final class_1268 MAIN = class_1268.field_5808;

    @Test
    void eatingHoneyCookedAndRawFood() {
        TestGame g = TestGame.start("Eater");
        PlayerSurvivalData d = g.data();
        class_1792[] foods = {class_1802.field_20417, class_1802.field_8176, class_1802.field_8046};
        // Each row pairs with a food: the first gives +35 stamina and +15 thirst, the second +15
        // stamina and +3 sanity, and the third costs 5 sanity.
        float[][] gains = {{35, 15, 0}, {15, 0, 3}, {0, 0, -5}}; // stamina, thirst, sanity
        for (int i = 0; i < foods.length; i++) {
            d.stamina = d.thirst = d.sanity = 50f;
            g.player.method_7344().method_7580(1); // hungry: no rest recovery
            g.player.method_6122(MAIN, new class_1799(foods[i], 1));
            // Starts eating, then ticks until method_6115 reads false, so the whole eat completes
            // before the checks.
            foods[i].method_7836(g.world, g.player, MAIN);
            while (g.player.method_6115()) g.tick(1);
            String food = foods[i].toString();
            assertEquals(50 + gains[i][0], d.stamina, 0.5f, food);
            assertEquals(50 + gains[i][1], d.thirst, 0.5f, food); // less 0.32 drained over the 32 ticks
            assertEquals(50 + gains[i][2], d.sanity, 0.5f, food);
        }
    }

    @Test
    void jumpCostsEightUnlessBlocked() {
        TestGame g = TestGame.start("Jumper");
        PlayerSurvivalData d = g.data();
        g.player.method_6043();
        assertEquals(92f, d.stamina, 0.01f);
        // A leg fracture's block is FractureTest's.
        Runnable[] blocks = {() -> d.stamina = 20f, () -> d.thirst = 20f, () -> d.fatigue = 20f};
        for (Runnable block : blocks) {
            // Vitals go back to full first, so only the one value set to 20 can be what blocks the
            // cost.
            d.resetAllVitals();
            block.run();
            float stamina = d.stamina;
            g.player.method_6043();
            assertEquals(stamina, d.stamina);
        }
    }

    @Test
    void swordSwingCostsThreeButNotIntoABlock() {
        TestGame g = TestGame.start("Swinger");
        g.player.method_6122(MAIN, new class_1799(new class_1829(new class_1792.class_1793())));
        g.player.method_6104(MAIN);
        assertEquals(97f, g.data().stamina, 0.01f);
        g.world.method_8501(new class_2338(0, 1, 2), class_2246.field_10340.method_9564()); // in front of the eyes
        // A swing with the block in front of the eyes costs nothing.
        g.player.method_6104(MAIN);
        g.player.method_6122(MAIN, new class_1799(class_1802.field_8229));
        g.world.method_8501(new class_2338(0, 1, 2), class_2246.field_10124.method_9564());
        // With the other item in hand and the block replaced, a swing costs nothing either, so
        // stamina stays at 97.
        g.player.method_6104(MAIN);
        assertEquals(97f, g.data().stamina, 0.01f);
    }
}
