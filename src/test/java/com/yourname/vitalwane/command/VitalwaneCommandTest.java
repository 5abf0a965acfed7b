/*
 * Runs vitalwane subcommands through the test server, first as the console and then as a player.
 * It checks their return codes, the last output line and the effect on the player's
 * PlayerSurvivalData, and that running them needs operator permission.
 */
package com.yourname.vitalwane.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.TestGame;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.wound.Wound;

import java.util.List;

import org.junit.jupiter.api.Test;

class VitalwaneCommandTest {

    private static String last(List<String> lines) {
        return lines.get(lines.size() - 1);
    }

    @Test
    void subcommandsActOnTheNamedPlayers() {
        TestGame g = TestGame.start("Alex");
        PlayerSurvivalData data = g.data();

        assertEquals(1, g.server.runCommand("vitalwane set Alex temp 30.5"));
        // The @a selector and the mixed-case Stamina are both accepted, as is temp as a vital
        // name; 120 is clamped to 100.
        assertEquals(1, g.server.runCommand("vitalwane set @a Stamina 120"));
        assertEquals(30.5f, data.temperature);
        assertEquals(100f, data.stamina, "clamped");
        g.server.runCommand("vitalwane get Alex");
        assertTrue(last(g.server.commandOutput).contains("Stamina=100, Temp=30.5°C"), last(g.server.commandOutput));

        // An unknown vital name returns 0 and reports the name back.
        assertEquals(0, g.server.runCommand("vitalwane set Alex nothing 5"));
        assertEquals("Unknown vital: nothing", last(g.server.commandOutput));

        data.wounds.add(new Wound(Wound.Type.HIT, Wound.BodyPart.CHEST));
        data.fracture = true;
        data.splintApplied = true;
        g.server.runCommand("vitalwane heal Alex");
        assertTrue(data.wounds.isEmpty() && !data.fracture && !data.splintApplied);

        data.thirst = 10f;
        data.wounds.add(new Wound(Wound.Type.HIT, Wound.BodyPart.CHEST));
        g.server.runCommand("vitalwane fill Alex");
        assertEquals(100f, data.thirst);
        assertEquals(37f, data.temperature);
        assertTrue(data.wounds.isEmpty());

        data.sanity = 3f;
        data.wetTimer = 50;
        g.server.runCommand("vitalwane reset Alex");
        assertEquals(100f, data.sanity);
        assertEquals(0, data.wetTimer);
    }

    @Test
    void aPlayerWithoutOpIsRefused() {
        TestGame g = TestGame.start("Sam");
        g.data().stamina = 50f;
        // Run as the player at the default permission level, the command is not found at all, and
        // stamina stays at 50.
        assertEquals(0, g.server.runCommand(g.player, "vitalwane set Sam stamina 100"));
        assertEquals("Unknown or incomplete command", last(g.server.commandOutput));
        assertEquals(50f, g.data().stamina);

        // Level 2 is enough for the same command, with @s picking the player who runs it.
        g.player.permissionLevel = 2;
        assertEquals(1, g.server.runCommand(g.player, "vitalwane set @s stamina 100"));
        assertEquals(100f, g.data().stamina);
    }
}
