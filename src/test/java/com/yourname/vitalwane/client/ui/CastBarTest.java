/*
 * Starts a first aid kit use on a wounded player, advances half of its cast, and checks that the
 * vitals screen draws the cast bar half full.
 */
package com.yourname.vitalwane.client.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.yourname.vitalwane.TestGame;
import com.yourname.vitalwane.item.ModItems;
import com.yourname.vitalwane.wound.Wound;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import org.junit.jupiter.api.Test;

class CastBarTest {

    @Test
    void aFirstAidKitHalfwayThroughFillsHalfTheCastBar() {
        TestGame g = TestGame.start("Alex");
        g.data().wounds.add(new Wound(Wound.Type.HIT, Wound.BodyPart.CHEST));
        g.player.method_6122(class_1268.field_5808, new class_1799(ModItems.FIRST_AID_KIT));
        ModItems.FIRST_AID_KIT.method_7836(g.world, g.player, class_1268.field_5808);
        g.tick(60); // 60 of its 120 ticks; the 60th tick syncs

        class_310 client = class_310.method_1551();
        // The screen is set directly, without the V key, so only the synced cast progress decides
        // the bar.
        client.method_1507(new VitalsScreen());
        List<Integer> castFill = client.renderFrame(0, 0).ops.stream()
                .filter(op -> op instanceof class_332.Fill f && f.color() == 0xFF00AA00 && f.y2() - f.y1() == 2)
                .map(op -> ((class_332.Fill) op).x2() - ((class_332.Fill) op).x1()).toList();
        // 60 of 120 ticks is a progress of 0.5, and the single green fill 2 px high is 75 px wide,
        // half of a 150 px bar.
        assertEquals(List.of(75), castFill);
    }
}
