/*
 * Keeps one mutable PlayerSurvivalData per player UUID in a static map and drives all vitals from
 * one end-of-server-tick loop. get creates a clamped default on first lookup, sync sends the
 * cached entry as a SurvivalSyncPacket, and the item handlers share that same object. For each
 * player, the tick handles entering and leaving creative and sends a one-shot death broadcast. It
 * then either pins vitals in creative, or updates movement, applies origin modifiers, runs the
 * enabled systems, detects waking and clamps, and it syncs every fifth tick.
 */
package com.yourname.vitalwane.data;

import com.yourname.vitalwane.compat.ModCompatDetector;
import com.yourname.vitalwane.compat.OriginsCompat;
import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.network.SurvivalSyncPacket;
import com.yourname.vitalwane.system.FatigueSystem;
import com.yourname.vitalwane.system.SanitySystem;
import com.yourname.vitalwane.system.StaminaSystem;
import com.yourname.vitalwane.system.TemperatureSystem;
import com.yourname.vitalwane.system.ThirstSystem;
import com.yourname.vitalwane.system.WoundSystem;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Central manager for reading, writing and syncing per-player survival data.
 * Also hosts the master server tick event that drives all vital systems.
 */
public final class SurvivalDataManager {
    /**
     * Filled lazily by get and removed only by clearPlayerCache; once set swaps in a new object,
     * references that get handed out earlier for that UUID are no longer the cached ones.
     */
    private static final Map<UUID, PlayerSurvivalData> PLAYER_CACHE = new HashMap<>();
    /**
     * A single counter for the whole server, so all online players are synced on the same ticks.
     */
    private static int syncTickCounter = 0;

    private SurvivalDataManager() {}

    /**
     * computeIfAbsent builds and clamps a default only the first time a UUID is seen; later calls
     * return that same instance, which callers change in place.
     */
    public static PlayerSurvivalData get(class_3222 player) {
        UUID uuid = player.method_5667();
        return PLAYER_CACHE.computeIfAbsent(uuid, key -> {
            PlayerSurvivalData data = new PlayerSurvivalData();
            data.clamp();
            return data;
        });
    }

    /**
     * Stores the object as given, without clamping it.
     */
    public static void set(UUID uuid, PlayerSurvivalData data) {
        PLAYER_CACHE.put(uuid, data);
    }

    public static void sync(class_3222 player) {
        PlayerSurvivalData data = get(player);
        ServerPlayNetworking.send(player, SurvivalSyncPacket.ID, SurvivalSyncPacket.encode(data));
    }

    public static void clearPlayerCache(UUID playerUuid) {
        PLAYER_CACHE.remove(playerUuid);
    }

    /**
     * Every call registers each handler again, so it must run once; a second call would run every
     * system twice per server tick.
     */
    public static void registerEvents() {
        // On join: ensure cache entry exists and sync to client
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            get(player);
            sync(player);
            ModCompatDetector.warnIfConflicts(player);
        });

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
        });

        // After respawn: optionally reset all vitals
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // The entry is keyed by UUID, so it outlives the replaced player object and vitals
            // carry over unless the reset below runs.
            PlayerSurvivalData data = get(newPlayer);
            if (!alive && VitalwaneConfig.get().deathResetAllVitals) {
                data.resetAllVitals();
            }
            sync(newPlayer);
        });

        // Master server tick
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            VitalwaneConfig config = VitalwaneConfig.get();
            syncTickCounter++;
            // Example: counter values 5, 10 and 15 sync and 6 to 9 do not, which at the standard
            // 20 ticks per second gives four updates a second.
            boolean shouldSync = syncTickCounter % 5 == 0;

            // Iterate all online players
            for (class_3222 player : server.method_3760().method_14571()) {
                PlayerSurvivalData data = get(player);

                // --- Creative mode edge-state tracking ---
                boolean isCreative = player.method_7337();
                // Edges are found by comparing with wasInCreative from the previous tick; the
                // backup is written before resetAllVitals so it keeps the survival values.
                if (isCreative && !data.wasInCreative) {
                    // Just entered creative: backup current data and reset vitals
                    data.creativeBackup = new class_2487();
                    data.writeNbt(data.creativeBackup);
                    data.resetAllVitals();
                } else if (!isCreative && data.wasInCreative && data.creativeBackup != null) {
                    // Just left creative: restore backed-up data
                    data.readNbt(data.creativeBackup);
                    // Clearing it means the restore branch needs a fresh backup from a new
                    // creative entry.
                    data.creativeBackup = null;
                }
                data.wasInCreative = isCreative;

                // --- Death message: send once per death instance ---
                boolean isDead = player.method_29504() || player.method_6032() <= 0.0F;
                if (isDead) {
                    // deathMessageSent latches after one attempt and clears only when the player
                    // is alive again, giving one broadcast per death; this check runs before the
                    // creative branch, and a null vitalwaneDeathCause sends nothing.
                    if (data.vitalwaneDeathCause != null && !data.deathMessageSent) {
                        data.deathMessageSent = true;
                        // An unlisted cause yields null, so nothing is sent even though the latch
                        // is already set.
                        String msg = switch (data.vitalwaneDeathCause) {
                            case "blood_loss" -> "§4" + player.method_5477().getString() + " bled out";
                            case "sanity"     -> "§5" + player.method_5477().getString() + " lost their mind";
                            case "infection"  -> "§2" + player.method_5477().getString() + " succumbed to infection";
                            case "thirst"     -> "§3" + player.method_5477().getString() + " died of dehydration";
                            case "cold"       -> "§b" + player.method_5477().getString() + " froze to death";
                            case "heat"       -> "§c" + player.method_5477().getString() + " died from overheating";
                            case "fatigue"    -> "§6" + player.method_5477().getString() + " collapsed from exhaustion";
                            default           -> null;
                        };
                        if (msg != null) {
                            player.method_5682().method_3760().method_43514(class_2561.method_43470(msg), false);
                        }
                    }
                } else {
                    data.deathMessageSent = false;
                }

                // --- Creative mode: hold all vitals at their defaults ---
                if (isCreative) {
                    // Forced on every creative tick, not only on entry, so anything that changes
                    // these values while in creative is undone by the next tick.
                    data.stamina = 100.0F;
                    data.temperature = 37.0F;
                    data.thirst = 100.0F;
                    data.fatigue = 100.0F;
                    data.sanity = 100.0F;
                    data.wounds.clear();
                    data.fracture = false;
                    data.infectionActive = false;
                    data.cancelMedicalCast();
                    if (shouldSync) {
                        sync(player);
                    }
                    // Also skips updateMovementState and the wasSleeping update, so both keep
                    // their pre-creative values until the player leaves creative.
                    continue;
                }

                // Update movement state
                updateMovementState(player, data);

                // Apply origins compatibility modifiers
                OriginsCompat.resetOriginFlags(data);
                // Resetting first means a flag set on an earlier tick does not persist once
                // applyOriginModifiers stops setting it.
                OriginsCompat.applyOriginModifiers(player, data);

                // Run enabled systems
                if (config.enableStamina) StaminaSystem.tick(player, data);
                // Systems run in this fixed order after stamina, so each sees the changes earlier
                // ones made this tick; the values of a disabled system change only through other
                // systems and the clamp.
                if (config.enableTemperature) TemperatureSystem.tick(player, data);
                if (config.enableThirst) ThirstSystem.tick(player, data);
                if (config.enableFatigue) FatigueSystem.tick(player, data);
                if (config.enableWoundInfection) WoundSystem.tick(player, data);
                if (config.enableSanity) SanitySystem.tick(player, data);

                // Check wake up for sanity system
                // Fires only on the sleeping-to-awake edge. wasSleeping has to be read before the
                // line below overwrites it.
                if (data.wasSleeping && !player.method_6113()) {
                    SanitySystem.onWakeUp(player, data);
                }
                data.wasSleeping = player.method_6113();

                // Clamp all values
                data.clamp();

                if (shouldSync) {
                    sync(player);
                }
            }
        });
    }

    private static void updateMovementState(class_3222 player, PlayerSurvivalData data) {
        // Moving if horizontal velocity exceeds a small threshold
        data.isMoving = player.method_18798().method_37268() > 0.01;
        data.isSprinting = player.method_5624();
        data.isSwimming = player.method_5681();
        data.isClimbing = player.method_6101();
        // Jumping: airborne, not falling, moving upward
        data.isJumping = !player.method_24828() && player.field_6017 <= 0.0F && player.method_18798().field_1351 > 0.0;
        data.isRiding = player.method_5765();
        data.isUnderwater = player.method_5869();
        data.isCrouching = player.method_5715();
    }
}
