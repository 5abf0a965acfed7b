package com.yourname.vitalwane;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The stand-in game with the mod loaded as Fabric loads it (entrypoints, mixins), in a fresh game
 * folder per test JVM, and one player joined. Each test class runs in its own JVM; tests within a
 * class share the loaded mod, so each joins its own player name.
 */
public final class TestGame {
    /** The game folder; its config/ holds vitalwane.json once the mod has loaded. */
    public static final Path GAME_DIR;

    static {
        try {
            GAME_DIR = Files.createTempDirectory("vitalwane-game");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("stub.gameDir", GAME_DIR.toString());
    }

    public final MinecraftServer server;
    public final class_3222 player;
    public final class_3218 world;

    private TestGame(String playerName) {
        server = new MinecraftServer();
        player = server.join(playerName);
        world = server.getOverworld();
    }

    public static TestGame start(String playerName) {
        return new TestGame(playerName);
    }

    public PlayerSurvivalData data() {
        return SurvivalDataManager.get(player);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /** Holds two of the item (one if it stacks to one) and uses it, ticking up to the last tick of its use. */
    public class_1799 use(class_1792 item, int ticks) {
        class_1799 stack = new class_1799(item, Math.min(2, item.method_7882()));
        player.method_6122(class_1268.field_5808, stack);
        player.interactItem(class_1268.field_5808);
        tick(ticks);
        return stack;
    }
}
