/*
 * Lets other code read and change a player's survival values, wounds and fracture state through
 * one private lookup, getData, which returns ClientVitalCache.data for the local client player or
 * the SurvivalDataManager record for a server player. Getters fall back to fixed defaults when no
 * record is found, while setters then do nothing. Each setter clamps its value, writes it into the
 * shared PlayerSurvivalData and calls notify, which hands a VitalChangeEvent to every registered
 * listener; the add helpers reuse get and set, so they inherit both.
 */
package com.yourname.vitalwane.api;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;
import com.yourname.vitalwane.network.ClientVitalCache;
import com.yourname.vitalwane.wound.Wound;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

import net.minecraft.class_1657;
import net.minecraft.class_3222;
import net.minecraft.class_746;

/**
 * Public API for Vitalwane. Other mods can use this to read/modify
 * survival stats and wounds, and to register listeners.
 *
 * Usage:
 *   float stamina = VitalwaneAPI.getStamina(player);
 *   VitalwaneAPI.setThirst(player, 50f);
 *   VitalwaneAPI.registerVitalChangeListener((p, event) -> { ... });
 */
public class VitalwaneAPI {

    // ── Listener System ──────────────────────────────────────────────────────

    private static final List<BiConsumer<class_1657, VitalChangeEvent>> listeners = new CopyOnWriteArrayList<>();

    /**
     * Holds the kind of vital and its value after clamping; for WOUND the value is the wound
     * count, e.g. 3 after a third wound is added and 0 after healAllWounds.
     */
    public static class VitalChangeEvent {
        public final VitalType type;
        public final float newValue;

        public VitalChangeEvent(VitalType type, float newValue) {
            this.type = type;
            this.newValue = newValue;
        }
    }

    /**
     * WOUND events come only from addWound and healAllWounds; setFracture sends no event, so no
     * fracture type exists here.
     */
    public enum VitalType {
        STAMINA, TEMPERATURE, THIRST, FATIGUE, SANITY, WOUND
    }

    // ── Read ─────────────────────────────────────────────────────────────────

    public static float getStamina(class_1657 player) {
        // With no record (null player, a non-local player on the client, or any other player
        // type), getters return neutral defaults: 100 for the percentage vitals.
        PlayerSurvivalData data = getData(player);
        return data != null ? data.stamina : 100f;
    }

    public static float getTemperature(class_1657 player) {
        PlayerSurvivalData data = getData(player);
        // The 37 default sits at the middle of the 27 to 47 range that setTemperature clamps to.
        return data != null ? data.temperature : 37f;
    }

    public static float getThirst(class_1657 player) {
        PlayerSurvivalData data = getData(player);
        return data != null ? data.thirst : 100f;
    }

    public static float getFatigue(class_1657 player) {
        PlayerSurvivalData data = getData(player);
        return data != null ? data.fatigue : 100f;
    }

    public static float getSanity(class_1657 player) {
        PlayerSurvivalData data = getData(player);
        return data != null ? data.sanity : 100f;
    }

    public static boolean hasFracture(class_1657 player) {
        PlayerSurvivalData data = getData(player);
        return data != null && data.fracture;
    }

    public static boolean hasInfection(class_1657 player) {
        PlayerSurvivalData data = getData(player);
        // True either when the infection flag is set or when any wound reports itself infected.
        return data != null && (data.infectionActive || data.hasInfectedWound());
    }

    public static int getWoundCount(class_1657 player) {
        PlayerSurvivalData data = getData(player);
        return data != null ? data.wounds.size() : 0;
    }

    public static List<Wound> getWounds(class_1657 player) {
        PlayerSurvivalData data = getData(player);
        // Returns a new list, so callers adding or removing entries do not change the player's own
        // list, though the Wound objects in it are the same ones.
        return data != null ? new ArrayList<>(data.wounds) : new ArrayList<>();
    }

    /**
     * Check if a system is enabled in the config.
     *
     * @param system "stamina" | "temperature" | "thirst" | "fatigue" | "sanity" | "wound" | "wounds" | "infection"
     */
    public static boolean isSystemEnabled(String system) {
        VitalwaneConfig c = VitalwaneConfig.get();
        // Lowercasing makes "Stamina" match; unknown names give false, and a null name throws
        // NullPointerException here.
        return switch (system.toLowerCase()) {
            case "stamina"     -> c.enableStamina;
            case "temperature" -> c.enableTemperature;
            case "thirst"      -> c.enableThirst;
            case "fatigue"     -> c.enableFatigue;
            case "sanity"      -> c.enableSanity;
            // All three names read the same single config flag.
            case "wound", "wounds", "infection" -> c.enableWoundInfection;
            default -> false;
        };
    }

    // ── Write ────────────────────────────────────────────────────────────────

    public static void setStamina(class_1657 player, float value) {
        PlayerSurvivalData data = getData(player);
        if (data != null) {
            // Clamped to 0 to 100, e.g. 130 becomes 100 and -5 becomes 0; listeners receive the
            // clamped value.
            data.stamina = Math.max(0f, Math.min(100f, value));
            notify(player, VitalType.STAMINA, data.stamina);
        }
    }

    public static void setTemperature(class_1657 player, float value) {
        PlayerSurvivalData data = getData(player);
        if (data != null) {
            // Clamped to 27 to 47, e.g. 50 becomes 47.
            data.temperature = Math.max(27f, Math.min(47f, value));
            notify(player, VitalType.TEMPERATURE, data.temperature);
        }
    }

    public static void setThirst(class_1657 player, float value) {
        PlayerSurvivalData data = getData(player);
        if (data != null) {
            data.thirst = Math.max(0f, Math.min(100f, value));
            notify(player, VitalType.THIRST, data.thirst);
        }
    }

    public static void setFatigue(class_1657 player, float value) {
        PlayerSurvivalData data = getData(player);
        if (data != null) {
            data.fatigue = Math.max(0f, Math.min(100f, value));
            notify(player, VitalType.FATIGUE, data.fatigue);
        }
    }

    public static void setSanity(class_1657 player, float value) {
        PlayerSurvivalData data = getData(player);
        if (data != null) {
            data.sanity = Math.max(0f, Math.min(100f, value));
            notify(player, VitalType.SANITY, data.sanity);
        }
    }

    public static void addStamina(class_1657 player, float amount) {
        // Reads then sets, so 90 plus 25 is clamped to 100; with no record the getter's default is
        // used but the setter writes nothing.
        setStamina(player, getStamina(player) + amount);
    }

    public static void addThirst(class_1657 player, float amount) {
        setThirst(player, getThirst(player) + amount);
    }

    public static void addFatigue(class_1657 player, float amount) {
        setFatigue(player, getFatigue(player) + amount);
    }

    public static void addSanity(class_1657 player, float amount) {
        setSanity(player, getSanity(player) + amount);
    }

    /**
     * Add a wound with the given type and body part.
     * Respects the configured max wound limit.
     */
    public static void addWound(class_1657 player, Wound.Type type, Wound.BodyPart bodyPart) {
        PlayerSurvivalData data = getData(player);
        if (data == null) return;
        VitalwaneConfig c = VitalwaneConfig.get();
        // At or above the limit the wound is dropped with no event, e.g. a limit of 5 with 5
        // wounds ignores the call.
        if (data.wounds.size() >= c.maxWoundLimit) return;
        Wound wound = new Wound(type, bodyPart);
        data.wounds.add(wound);
        notify(player, VitalType.WOUND, data.wounds.size());
    }

    public static void healAllWounds(class_1657 player) {
        PlayerSurvivalData data = getData(player);
        if (data != null) {
            // Wounds and infection state are cleared together, so the infection flag and its timer
            // do not outlive the wounds.
            data.wounds.clear();
            data.infectionActive = false;
            data.infectionRemainingTimer = 0;
            notify(player, VitalType.WOUND, 0f);
        }
    }

    /**
     * Set a broken bone (fracture) on the player.
     */
    public static void setFracture(class_1657 player, boolean fractured, Wound.FractureType type) {
        PlayerSurvivalData data = getData(player);
        if (data != null) {
            data.fracture    = fractured;
            data.fractureType = type;
            // Clearing a fracture also removes the splint, so a later fracture starts unsplinted;
            // fractureType is stored as passed even when fractured is false.
            if (!fractured) data.splintApplied = false;
        }
    }

    // ── Listeners ────────────────────────────────────────────────────────────

    public static void registerVitalChangeListener(BiConsumer<class_1657, VitalChangeEvent> listener) {
        // Duplicates are allowed: a listener added twice is called twice, and each unregister
        // removes one copy.
        listeners.add(listener);
    }

    public static void unregisterVitalChangeListener(BiConsumer<class_1657, VitalChangeEvent> listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners run on the caller's thread before the setter returns; each Exception is swallowed
     * so one failing listener neither stops the rest nor the setter.
     */
    private static void notify(class_1657 player, VitalType type, float newValue) {
        VitalChangeEvent event = new VitalChangeEvent(type, newValue);
        // The copy-on-write list iterates over a snapshot, so listeners that register or
        // unregister during this loop do not affect it.
        for (BiConsumer<class_1657, VitalChangeEvent> listener : listeners) {
            try {
                listener.accept(player, event);
            } catch (Exception ignored) {}
        }
    }

    // ── Compatibility ────────────────────────────────────────────────────────

    public static boolean isLoaded() {
        return true;
    }

    public static String getVersion() {
        return "1.2.0";
    }

    // ── Internal ─────────────────────────────────────────────────────────────

    private static PlayerSurvivalData getData(class_1657 player) {
        // Every getter and setter depends on this: a null result means defaults on read and no
        // change on write.
        if (player == null) return null;
        // When the world's field_9236 flag is set, only the local class_746 player has data: the one
        // ClientVitalCache.data object.
        if (player.method_37908().field_9236) {
            return player instanceof class_746 ? ClientVitalCache.data : null;
        } else if (player instanceof class_3222 serverPlayer) {
            // Server-side records come only from SurvivalDataManager, keyed by the server player.
            return SurvivalDataManager.get(serverPlayer);
        }
        return null;
    }
}
