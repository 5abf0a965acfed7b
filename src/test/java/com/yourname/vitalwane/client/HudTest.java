/*
 * Renders the HUD through the client and reads back the recorded draw operations. The helpers pull
 * text and fill ops out of a frame, push a chosen PlayerSurvivalData into ClientVitalCache, and
 * pick out fills that cover the whole window. The tests cover badges and bars fed by a server
 * sync, the hidden case, a blinking critical bar, the fatigue dimming, the cold tint and the red
 * edge vignette.
 */
package com.yourname.vitalwane.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.TestGame;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.network.ClientVitalCache;
import com.yourname.vitalwane.wound.Wound;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_332.Fill;
import org.junit.jupiter.api.Test;

class HudTest {
    static final TestGame G = TestGame.start("Alex");
    static final class_310 CLIENT = class_310.method_1551();

    static List<String> texts(class_332 frame) {
        return frame.ops.stream().filter(o -> o instanceof class_332.Text).map(o -> ((class_332.Text) o).text()).toList();
    }

    static List<Fill> fills(class_332 frame) {
        return frame.ops.stream().filter(o -> o instanceof Fill).map(o -> (Fill) o).toList();
    }

    /** A frame with these vitals received by the client. */
    static class_332 frameWith(Consumer<PlayerSurvivalData> vitals) {
        // Starting from a new instance keeps every vital the consumer leaves alone at its default,
        // so each frame shows one condition.
        PlayerSurvivalData data = new PlayerSurvivalData();
        vitals.accept(data);
        ClientVitalCache.receive(data);
        return CLIENT.renderFrame(0, 0);
    }

    /** Colours of the fills over the whole 427x240 window. */
    static List<Integer> screenFills(class_332 frame) {
        return fills(frame).stream().filter(f -> f.x1() == 0 && f.y1() == 0 && f.x2() == 427 && f.y2() == 240).map(Fill::color).toList();
    }

    @Test
    void theHudShowsTheSyncedBarsAndBadgesAndNothingWhenHidden() {
        PlayerSurvivalData data = G.data();
        data.stamina = 15.5f;
        data.temperature = 31.5f;
        data.thirst = 60.5f;
        data.fatigue = 70.5f;
        data.sanity = 80.5f;
        data.wetTimer = 200;
        data.fracture = true;
        data.wounds.add(new Wound(Wound.Type.HIT, Wound.BodyPart.CHEST));
        // Five server ticks let the changed server data reach ClientVitalCache before the frame is
        // drawn.
        G.tick(5);

        class_332 frame = CLIENT.renderFrame(0, 0);
        PlayerSurvivalData synced = ClientVitalCache.data; // the server has moved the temperature a little
        // Labels and bars both drop the fraction: 15.5 shows STA 15, and thirst 60.5 fills 80 ×
        // 0.605 = 48.4 px, cut to 48; fatigue 70.5 and sanity 80.5 give 56 and 64.
        assertEquals(List.of("Wet", "Cold", "Wound", "Fracture",
                "STA 15", String.format("TMP %.1fC", synced.temperature), "THR 60", "FAT 70", "SAN 80"), texts(frame));
        // Bar fills: 80 px for the full range, temperature over 27..47
        assertEquals(List.of((int) (80 * synced.stamina / 100), (int) (80 * (synced.temperature - 27) / 20), 48, 56, 64),
                fills(frame).stream().filter(f -> f.x1() == 10 && f.y2() - f.y1() == 6 && f.x2() - f.x1() > 1 && f.color() != 0x80000000)
                        .map(f -> f.x2() - f.x1()).toList());

        // Temperature 41.5 brings the Hot badge, and clearing wetTimer and fracture removes Wet
        // and Fracture, so Hot and Infected lead the list.
        data.temperature = 41.5f;
        data.wetTimer = 0;
        data.fracture = false;
        data.wounds.get(0).infected = true; // the server's infection takes over from the plain wound badge
        G.tick(5);
        assertEquals(List.of("Hot", "Infected", "STA"), texts(CLIENT.renderFrame(0, 0)).stream().map(t -> t.split(" ")[0]).toList().subList(0, 3));

        // With field_1842 set the frame records no ops at all; it is reset at once because CLIENT
        // is shared by every test in this class.
        CLIENT.field_1690.field_1842 = true;
        assertEquals(List.of(), CLIENT.renderFrame(0, 0).ops);
        CLIENT.field_1690.field_1842 = false;
    }

    @Test
    void aCriticalBarBlinksAsTheClientTicks() {
        // Stamina 20 counts as critical here, although the vignette test below needs a value under
        // 20.
        List<Fill> before = fills(frameWith(d -> d.stamina = 20f));
        for (int i = 0; i < 5; i++) CLIENT.tick();
        assertNotEquals(before, fills(CLIENT.renderFrame(0, 0)));
    }

    @Test
    void fatigueDimsAtFortyAndFlickersAtTwenty() {
        assertEquals(List.of(), screenFills(frameWith(d -> d.fatigue = 41f)));
        // At 40 the dimming is one black fill with alpha 20, that is 0x14000000; at 41 nothing is
        // drawn.
        assertEquals(List.of(20 << 24), screenFills(frameWith(d -> d.fatigue = 40f)));
        List<Integer> flicker = screenFills(frameWith(d -> d.fatigue = 20f));
        assertEquals(1, flicker.size());
        assertTrue(flicker.get(0) >>> 24 >= 80 && (flicker.get(0) & 0xFFFFFF) == 0, Integer.toHexString(flicker.get(0)));
    }

    @Test
    void coldTintsBelow35AndAVitalUnder20DrawsTheVignette() {
        assertEquals(List.of(), screenFills(frameWith(d -> d.temperature = 35f)));
        // (int) (255 / 8f) is 31, so the expected tint is 0x1F0066FF.
        assertEquals(List.of((int) (255 / 8f) << 24 | 0x0066FF), screenFills(frameWith(d -> d.temperature = 34f)));

        List<Consumer<PlayerSurvivalData>> under20 = List.of(d -> d.stamina = 19f, d -> d.thirst = 19f, d -> d.fatigue = 19f);
        for (Consumer<PlayerSurvivalData> vitals : under20) {
            List<Fill> vignette = fills(frameWith(vitals)).stream().filter(f -> (f.color() & 0xFFFFFF) == 0xAA0000).toList();
            // Each vignette is four 40 px bands in 0xAA0000 at the top, bottom, left and right,
            // drawn for stamina, thirst or fatigue alone at 19 but for none at 20.
            assertEquals(List.of("0 0 427 40", "0 200 427 240", "0 0 40 240", "387 0 427 240"),
                    vignette.stream().map(f -> f.x1() + " " + f.y1() + " " + f.x2() + " " + f.y2()).toList());
        }
        assertEquals(List.of(), fills(frameWith(d -> { d.stamina = 20f; d.thirst = 20f; d.fatigue = 20f; }))
                .stream().filter(f -> (f.color() & 0xFFFFFF) == 0xAA0000).toList());
    }
}
