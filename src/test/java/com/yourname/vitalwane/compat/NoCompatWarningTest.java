/*
 * Checks that a game started with no extra mods sends the first player no messages at all.
 */
package com.yourname.vitalwane.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.yourname.vitalwane.TestGame;

import java.util.List;

import org.junit.jupiter.api.Test;

class NoCompatWarningTest {

    @Test
    void withoutAnOverlappingModNobodyIsWarned() {
        assertEquals(List.of(), TestGame.start("Alex").player.messages);
    }
}
