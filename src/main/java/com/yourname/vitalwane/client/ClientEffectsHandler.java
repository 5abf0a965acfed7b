package com.yourname.vitalwane.client;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.network.ClientVitalCache;
import com.yourname.vitalwane.wound.Wound;

import java.util.Random;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_746;

/**
 * Client-side hallucination and hurt effects driven by the cached vitals.
 */
public class ClientEffectsHandler {

    private static final Random RANDOM = new Random();

    // Cooldown for fake sounds (in ticks)
    private static int hallucinationCooldown = 0;
    // Hurt time seen on the previous tick, used to detect a fresh hit
    private static int lastHurtTime = 0;

    public static void tick(net.minecraft.class_310 client) {
        // Nothing to affect until a player, a world and synced vitals all exist.
        if (client.field_1724 == null || client.field_1687 == null) return;

        class_746 player = client.field_1724;
        PlayerSurvivalData data = ClientVitalCache.data;

        if (data == null) return;

        // ── Hallucination cooldown tick ──────────────────────────────────────
        if (hallucinationCooldown > 0) hallucinationCooldown--;

        // ── Hurt Nausea ───────────────────────────────────────────────────────
        // If player just took damage while wounded, briefly apply nausea
        if (player.field_6235 > 0 && lastHurtTime == 0) {
            // Player was just hit
            if (hasUntreatedWound(data)) {
                // Wounds make nausea last longer
                int woundCount = data.wounds.size();
                // Counts every wound, treated or not, e.g. 3 wounds gives 8 + 9 = 17 ticks.
                int duration = 8 + (woundCount * 3);
                player.method_6092(new class_1293(
                        class_1294.field_5916, // NAUSEA
                        duration, 0, false, false, false));
            }
        }
        // Must be updated every tick after the check; otherwise one hit would re-trigger nausea on
        // each tick of the hurt animation.
        lastHurtTime = player.field_6235;

        // ── Hallucinations based on sanity ───────────────────────────────────
        float sanity = data.sanity;

        if (sanity <= 40f) {
            // Fake sound rate based on sanity level
            double soundChance;
            // Chances are per tick, so rarer as sanity rises: 0.025, then 0.015, then 0.006.
            if (sanity <= 10f) {
                soundChance = 0.025; // ~1 per 2 seconds on average
            } else if (sanity <= 20f) {
                soundChance = 0.015;
            } else {
                soundChance = 0.006;
            }

            // The roll happens every tick, but the cooldown caps fake sounds at one per 40 ticks.
            if (RANDOM.nextDouble() < soundChance && hallucinationCooldown <= 0) {
                playFakeMobSound(player);
                hallucinationCooldown = 40; // min 2 seconds between fake sounds
            }

            // Random nausea at low sanity, more often when critical
            if (sanity <= 20f) {
               double nauseaChance = sanity <= 10f ? 0.006 : 0.003;
               if (RANDOM.nextDouble() < nauseaChance) {
                   // Skipped while nausea is active, so an existing effect is not restarted.
                   if (!player.method_6059(class_1294.field_5916)) {
                       player.method_6092(new class_1293(
                               class_1294.field_5916, 60, 0, false, false, false));
                   }
               }
            }

            // Darkness spike if sanity is critical (10 or below)
            if (sanity <= 10f) {
                // Per-tick chance only at sanity 10 or below, stacking with the sound and nausea
                // rolls above.
                if (RANDOM.nextDouble() < 0.002) {
                    player.method_6092(new class_1293(
                            class_1294.field_38092, // DARKNESS
                            30, 0, false, false, false));
                }
            }
        }
    }

    private static boolean hasUntreatedWound(PlayerSurvivalData data) {
        for (Wound w : data.wounds) {
            if (!w.isFullyTreated()) return true;
        }
        return false;
    }

    private static void playFakeMobSound(class_746 player) {
        // Pick a random mob sound to play in the world (fake, invisible source)
        net.minecraft.class_3414 sound;
        // Values 0–5; 5 falls to the default branch, so all six sounds are equally likely.
        int choice = RANDOM.nextInt(6);
        sound = switch (choice) {
            case 0 -> net.minecraft.class_3417.field_15174;
            case 1 -> net.minecraft.class_3417.field_15200;
            case 2 -> net.minecraft.class_3417.field_15170;
            case 3 -> net.minecraft.class_3417.field_15088;
            case 4 -> net.minecraft.class_3417.field_14967;
            default -> net.minecraft.class_3417.field_14736;
        };

        // Play at a random offset away from the player to make it feel like it's elsewhere
        double angle = RANDOM.nextDouble() * Math.PI * 2;
        // Horizontal distance 5–15 blocks in a random direction; height within ±2 blocks; pitch
        // 0.8–1.2.
        double dist  = 5 + RANDOM.nextDouble() * 10;
        double x = player.method_23317() + Math.cos(angle) * dist;
        double y = player.method_23318() + (RANDOM.nextDouble() * 4 - 2);
        double z = player.method_23321() + Math.sin(angle) * dist;

        player.method_37908().method_8486(
                x, y, z,
                sound,
                net.minecraft.class_3419.field_15251,
                1.0F,
                0.8f + RANDOM.nextFloat() * 0.4f,
                false);
    }
}
