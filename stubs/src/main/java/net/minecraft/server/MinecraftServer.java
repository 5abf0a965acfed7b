// Stand-in for Minecraft 1.20.1's MinecraftServer (net.minecraft.server.MinecraftServer): the integrated server of a single player game.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2989;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7157;

public class MinecraftServer {
    private final class_3218 overworld = new class_3218(this);
    private final class_3324 playerManager = new class_3324();
    private final class_2989 advancementLoader = new class_2989();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    /** The saved player data, by UUID, as the world's playerdata folder holds it. */
    private final Map<UUID, class_2487> playerData = new HashMap<>();
    /** Command feedback and errors, in order. */
    public final List<String> commandOutput = new ArrayList<>();

    /** The game starts: the loader runs the mods' entrypoints, then the server registers its commands. */
    public MinecraftServer() {
        FabricLoaderImpl.launch();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.field_25421);
    }

    public class_3324 method_3760() { return playerManager; }

    public class_2989 method_3851() { return advancementLoader; }

    public class_3218 getOverworld() { return overworld; }

    /** A player joins with its saved data; the first one is the local player of this process's client. */
    public class_3222 join(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        class_3222 player = new class_3222(this, overworld, uuid, name);
        class_2487 saved = playerData.get(uuid);
        if (saved != null) player.method_5651(saved);
        playerManager.method_14571().add(player);
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            client.field_1687 = new class_638();
            client.field_1724 = new class_746(client.field_1687, uuid, name);
        }
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, this);
        return player;
    }

    /** Saves the player's data, as on leaving or an autosave. */
    public void save(class_3222 player) {
        playerData.put(player.method_5667(), player.method_5647(new class_2487()));
    }

    public void leave(class_3222 player) {
        save(player);
        playerManager.method_14571().remove(player);
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), this);
    }

    /** A player comes back as a new player object with the same UUID: dead, or alive as from the End. */
    public class_3222 respawn(class_3222 oldPlayer) {
        class_3222 player = new class_3222(this, overworld, oldPlayer.method_5667(), oldPlayer.method_5477().getString());
        player.permissionLevel = oldPlayer.permissionLevel;
        List<class_3222> players = playerManager.method_14571();
        players.set(players.indexOf(oldPlayer), player);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(oldPlayer, player, !oldPlayer.method_29504());
        return player;
    }

    /** One server tick: each player's entity tick, the world's clock, then the end-of-tick event. */
    public void tick() {
        for (class_3222 player : new ArrayList<>(playerManager.method_14571())) {
            player.method_5773();
        }
        overworld.time++;
        overworld.timeOfDay++;
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** A typed line run as the console. */
    public int runCommand(String line) {
        return execute(line, new class_2168(this, null, 4));
    }

    /** A typed line run as a player, at its op level. */
    public int runCommand(class_3222 player, String line) {
        return execute(line, new class_2168(this, player, player.permissionLevel));
    }

    private int execute(String line, class_2168 source) {
        try {
            return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }

    public void commandOutput(String line) {
        commandOutput.add(line);
        System.out.println(line);
    }
}
