/*
 * Checks fractures: a fall of ten blocks causes one but a fall of four does not, and a leg
 * fracture stops sprinting and jumping until a splint has healed it.
 */
package com.yourname.vitalwane.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.TestGame;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.item.ModItems;
import com.yourname.vitalwane.wound.Wound;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import org.junit.jupiter.api.Test;

class FractureTest {

    @Test
    void aFallOfTenBlocksFracturesAndOneOfFourNever() {
        TestGame g = TestGame.start("Faller");
        g.player.method_5747(4f, 1f, g.player.method_48923().fall());
        assertFalse(g.data().fracture);
        g.player.method_5747(10f, 1f, g.player.method_48923().fall());
        assertTrue(g.data().fracture);
        assertTrue(g.data().fractureType != Wound.FractureType.NONE);
    }

    @Test
    void aLegFractureBlocksSprintAndJumpUntilASplintHealsItAfterTwoMinutes() {
        TestGame g = TestGame.start("Limper");
        PlayerSurvivalData data = g.data();
        data.fracture = true;
        data.fractureType = Wound.FractureType.LEG;
        g.player.method_5728(true);
        // One tick after method_5728(true), sprinting is off, and the jump gives no upward
        // velocity.
        g.tick(1);
        g.player.method_6043();
        assertFalse(g.player.method_5624());
        assertEquals(0.0, g.player.velocity.field_1351);

        class_1799 splints = new class_1799(ModItems.SPLINT, 2);
        g.player.method_6122(class_1268.field_5808, splints);
        g.player.interactItem(class_1268.field_5808);
        // 200 ticks complete the splint: it is applied and one of the two is used.
        g.tick(200);
        assertTrue(data.splintApplied);
        assertEquals(1, splints.method_7947());
        // The fracture is still there 2590 ticks after the use and healed at 2600, which the test
        // name counts as two minutes; a jump then rises at 0.42.
        g.tick(2390);
        assertTrue(data.fracture);
        g.tick(10);
        assertFalse(data.fracture);
        g.player.method_6043();
        assertEquals(0.42, g.player.velocity.field_1351);
    }
}
