/*
 * Opens the vitals screen with the V key after syncing known vitals and five wounds. It then
 * checks the drawn labels, the wound list cut to three entries, the debuff line, the hover tooltip
 * over a wound marker, the Config button's chat message, and that Escape or a second V closes the
 * screen.
 */
package com.yourname.vitalwane.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.TestGame;
import com.yourname.vitalwane.client.ui.VitalsScreen;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.wound.Wound;
import com.yourname.vitalwane.wound.Wound.BodyPart;
import com.yourname.vitalwane.wound.Wound.Type;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_332.Fill;
import org.junit.jupiter.api.Test;

/** The cast progress bar is CastBarTest's (ui/). */
class VitalsScreenTest {
    /**
     * Key codes passed to pressKey; they are the GLFW values for V and Escape.
     */
    static final int KEY_V = 86, KEY_ESCAPE = 256;

    /**
     * indexOfSubList requires the strings to appear next to each other and in order, not just
     * somewhere in the frame.
     */
    static void assertShows(List<String> texts, String... run) {
        assertTrue(Collections.indexOfSubList(texts, List.of(run)) >= 0, texts + " lacks " + List.of(run));
    }

    @Test
    void vOpensTheScreenWithTheSyncedVitalsAndVOrEscapeCloseIt() {
        TestGame g = TestGame.start("Alex");
        class_310 client = class_310.method_1551();
        PlayerSurvivalData data = g.data();
        data.stamina = 42.5f;
        data.temperature = 40.5f; // hot: the server gives weakness and slowness
        data.thirst = 63.5f;
        data.fatigue = 77.5f;
        data.sanity = 55.5f;
        data.wounds.addAll(List.of(new Wound(Type.HIT, BodyPart.LEFT_ARM), new Wound(Type.BITE, BodyPart.RIGHT_ARM),
                new Wound(Type.BURN, BodyPart.CHEST), new Wound(Type.BRUISE, BodyPart.HEAD), new Wound(Type.POISON, BodyPart.LEFT_LEG)));
        // Five ticks sync these values to the client and let the server apply the heat effects
        // listed under Debuffs.
        g.tick(5);

        client.pressKey(KEY_V);
        // A V press opens the screen only on the next client tick, while Escape below closes it
        // without one.
        client.tick();
        assertInstanceOf(VitalsScreen.class, client.field_1755);
        class_332 frame = client.renderFrame(0, 0);
        List<String> texts = HudTest.texts(frame);
        assertShows(texts, "Vitals"); // from the lang file
        // Values are cut to whole numbers: 42.5 shows 42 and 40.5 shows 40C.
        assertShows(texts, "STA", "42", "TMP", "40C", "THR", "63", "FAT", "77", "SAN", "55");
        // Five wounds show three rows and +2 more..., since 5 - 3 = 2 are hidden.
        assertShows(texts, "Wounds (5):", "Hit (Left Arm)", "Untreated", "Bite (Right Arm)", "Untreated",
                "Burn (Chest)", "Untreated", "+2 more...");
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("Debuffs: ") && t.contains("effect.minecraft.weakness")), texts.toString());

        // The mouse over the first wound's marker (untreated: orange, 8 px inside its border)
        Fill marker = frame.ops.stream().filter(o -> o instanceof Fill f && f.color() == 0xFFFFAA00 && f.x2() - f.x1() == 8)
                .map(o -> (Fill) o).findFirst().orElseThrow();
        // Adding 4 to the corner of the 8 px marker puts the mouse at its centre, where exactly
        // one tooltip should appear.
        List<class_332.Tooltip> tooltips = client.renderFrame(marker.x1() + 4, marker.y1() + 4).ops.stream()
                .filter(o -> o instanceof class_332.Tooltip).map(o -> (class_332.Tooltip) o).toList();
        assertEquals(1, tooltips.size());
        assertEquals(List.of("Hit Wound", "Location: Left Arm", "Status: Untreated"),
                tooltips.get(0).lines().subList(0, 3).stream().map(class_2561::getString).toList());

        class_332.Text config = frame.ops.stream().filter(o -> o instanceof class_332.Text t && t.text().equals("Config"))
                .map(o -> (class_332.Text) o).findFirst().orElseThrow();
        // Clicking at the label's own coordinates triggers the Config action, which sends one chat
        // line to the player.
        client.click(config.x(), config.y());
        assertEquals(List.of("VitalWane config: edit config/vitalwane.json in the game folder"), client.field_1724.messages);

        client.pressKey(KEY_ESCAPE);
        assertNull(client.field_1755);
        client.pressKey(KEY_V);
        client.tick();
        assertInstanceOf(VitalsScreen.class, client.field_1755);
        client.pressKey(KEY_V);
        client.tick();
        assertNull(client.field_1755);
    }
}
