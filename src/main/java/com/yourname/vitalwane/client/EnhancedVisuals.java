/*
 * Turns the client's cached vitals in ClientVitalCache.data into screen effects: renderOverlays
 * paints translucent full-screen tints, pulsing borders and glitch lines, while tick spawns
 * particles and plays periodic sounds. Both read the same cached record and return early when
 * there is no player or no data. The static phase and timer fields persist across calls; each
 * timer advances only while its condition holds and resets only when its sound plays, so a
 * leftover count can make the next sound come early.
 */
package com.yourname.vitalwane.client;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.network.ClientVitalCache;

import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_746;

/**
 * Enhanced visual atmosphere effects beyond basic overlays.
 * Adds particle effects, sounds, screen distortions, and atmospheric overlays.
 */
public class EnhancedVisuals {

    /**
     * Shared by both methods for every chance roll and random offset.
     */
    private static final class_5819 RANDOM = class_5819.method_43047();

    // Timers for various effects
    private static float tickCounter = 0f;
    /**
     * Counts tick calls while vitals are critical; not reset when the condition clears.
     */
    private static float heartbeatTimer = 0f;
    /**
     * Counts tick calls while cold; plays the shiver sound at 60.
     */
    private static float shiverTimer = 0f;
    /**
     * Counts tick calls while stamina or fatigue is low; plays the sound at 50.
     */
    private static float breathTimer = 0f;
    
    // Screen distortion effects
    private static float distortionPhase = 0f;
    /**
     * Sine phase for the critical border, advanced 0.08 per renderOverlays call only while a
     * warning is active.
     */
    private static float warningPulse = 0f;

    /**
     * Renders enhanced visual effects on the screen (first-person view only).
     */
    public static void renderOverlays(class_332 context, float tickDelta) {
        net.minecraft.class_310 client = net.minecraft.class_310.method_1551();
        // Stops when there is no player or when the options' field_1842 flag is set.
        if (client.field_1724 == null || client.field_1690.field_1842) return;
        
        // Drawing continues only when this perspective check passes, matching the
        // first-person-only rule above.
        if (!client.field_1690.method_31044().method_31034()) return;

        PlayerSurvivalData data = ClientVitalCache.data;
        if (data == null) return;

        // Every overlay below is sized from these two values so it covers the whole window.
        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();

        // ── Temperature extremes - screen tint ────────────────────────────
        float temp = data.temperature;
        // Cold tint intensity is (35 - temp) / 8 capped at 0.35, e.g. 33 gives 0.25 and alpha 63,
        // and anything at or below 32.2 gives the cap, alpha 89.
        if (temp < 35f) {
            // Blue tint for cold, stronger the colder it gets
            float intensity = class_3532.method_15363((35f - temp) / 8f, 0f, 0.35f);
            int alpha = (int)(intensity * 255);
            // Alpha goes in the top byte and is OR'd onto a fixed RGB, giving an ARGB fill color.
            int frostColor = (alpha << 24) | 0x0066FF;
            context.method_25294(0, 0, width, height, frostColor);
        } else if (temp > 39f) {
            // Orange-red tint for dangerous heat
            float intensity = class_3532.method_15363((temp - 39f) / 6f, 0f, 0.3f);
            // Heat intensity is (temp - 39) / 6 capped at 0.3, e.g. 42 gives 0.5, capped to 0.3,
            // alpha 76.
            int alpha = (int)(intensity * 255);
            int fireColor = (alpha << 24) | 0xFF3300;
            context.method_25294(0, 0, width, height, fireColor);
        }

        // ── Screen distortion at low sanity ───────────────────────────────
        float sanity = data.sanity;
        // Below sanity 30 a gray layer pulses; its phase advances 0.05 per call only while sanity
        // stays low.
        if (sanity < 30f) {
            distortionPhase += 0.05f;
            
            // Color shift effect
            float intensity = class_3532.method_15363((30f - sanity) / 25f, 0f, 0.5f);
            // Intensity (30 - sanity) / 25 caps at 0.5 from sanity 17.5 down; the sine term swings
            // the factor between 0.1 and 0.5, so at sanity 20 (intensity 0.4) alpha ranges about
            // 10 to 51.
            float pulseAlpha = intensity * (0.3f + 0.2f * (float)Math.sin(distortionPhase * 2));
            int alpha = (int)(pulseAlpha * 255);
            
            // Desaturation effect
            int grayColor = (alpha << 24) | 0x808080;
            context.method_25294(0, 0, width, height, grayColor);
            
            // Glitch lines (sanity < 15)
            if (sanity < 15f && RANDOM.method_43057() < 0.02) {
                // A glitch line appears on about 2% of calls below sanity 15, at a random row with
                // a height of 2 plus a random offset.
                int lineY = RANDOM.method_43048(height);
                int lineHeight = 2 + RANDOM.method_43048(8);
                int glitchColor = RANDOM.method_43056() ? 0xFF00FF : 0x00FFFF;
                // The fixed 0x3C alpha keeps glitch lines faint whatever the sanity.
                context.method_25294(0, lineY, width, lineY + lineHeight, 0x3C000000 | glitchColor);
            }
        }

        // ── Critical warning indicators ───────────────────────────────────
        boolean criticalWarning = data.stamina < 20f || data.thirst < 20f || data.fatigue < 20f;
        
        // Any one of stamina, thirst or fatigue below 20 triggers the border; the pulse swings
        // between 0.05 and 0.35, alpha 12 to 89.
        if (criticalWarning) {
            warningPulse += 0.08f;
            float pulse = 0.2f + 0.15f * (float)Math.sin(warningPulse);
            int alpha = (int)(pulse * 255);
            int warnColor = (alpha << 24) | 0xAA0000;
            
            // Red vignette border
            int vignetteSize = 40;
            // The four 40-pixel strips overlap at the corners, so the corners are painted twice
            // and look darker.
            context.method_25294(0, 0, width, vignetteSize, warnColor); // Top
            context.method_25294(0, height - vignetteSize, width, height, warnColor); // Bottom
            context.method_25294(0, 0, vignetteSize, height, warnColor); // Left
            context.method_25294(width - vignetteSize, 0, width, height, warnColor); // Right
        }

        // ── Wound damage flash ────────────────────────────────────────────
        if (data.wounds != null && !data.wounds.isEmpty()) {
            // The flash needs both an untreated wound and a nonzero field_6235.
            boolean hasActiveWound = data.wounds.stream().anyMatch(w -> !w.isFullyTreated());
            if (hasActiveWound && client.field_1724.field_6235 > 0) {
                // Player was hurt - show damage flash
                int flashAlpha = (int)(client.field_1724.field_6235 / 10f * 100f);
                int flashColor = (flashAlpha << 24) | 0xCC0000;
                context.method_25294(0, 0, width, 30, flashColor); // Top damage indicator
                context.method_25294(0, height - 30, width, height, flashColor); // Bottom
            }
        }
    }

    /**
     * Tick handler for particle spawning and sound effects related to vitals.
     */
    public static void tick(net.minecraft.class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) return;

        class_746 player = client.field_1724;
        PlayerSurvivalData data = ClientVitalCache.data;
        if (data == null) return;

        tickCounter += 1f;

        // ── Frost particles for extreme cold ──────────────────────────────
        float temp = data.temperature;
        // Below 32, frost appears on about 30% of calls, offset up to ±1 on the first and third
        // coordinates and 1.5 to 2.5 on the second.
        if (temp < 32f && RANDOM.method_43057() < 0.3) {
            double px = player.method_23317() + (RANDOM.method_43058() - 0.5) * 2;
            double py = player.method_23318() + 1.5 + RANDOM.method_43058() * 1;
            double pz = player.method_23321() + (RANDOM.method_43058() - 0.5) * 2;
            player.method_37908().method_8406(
                net.minecraft.class_2398.field_28013,
                px, py, pz, 0, -0.05, 0);
        }

        // ── Fire/smoke particles for extreme heat ────────────────────────
        if (temp > 42f && RANDOM.method_43057() < 0.2) {
            double px = player.method_23317() + (RANDOM.method_43058() - 0.5) * 1.5;
            double py = player.method_23318() + 0.5;
            double pz = player.method_23321() + (RANDOM.method_43058() - 0.5) * 1.5;
            player.method_37908().method_8406(
                net.minecraft.class_2398.field_11240,
                px, py, pz, 0, 0.05, 0);
        }

        // ── Sweat drops for heat stress ──────────────────────────────────
        if ((temp > 39f || data.stamina < 30f) && RANDOM.method_43057() < 0.15) {
            double px = player.method_23317() + (RANDOM.method_43058() - 0.5) * 0.6;
            double py = player.method_23318() + 1.8;
            double pz = player.method_23321() + (RANDOM.method_43058() - 0.5) * 0.6;
            player.method_37908().method_8406(
                net.minecraft.class_2398.field_18306,
                px, py, pz, 0, -0.1, 0);
        }

        // ── Breath vapor in cold weather ─────────────────────────────────
        if (temp < 34f && RANDOM.method_43057() < 0.1) {
            double px = player.method_23317() + player.method_5663().field_1352 * 0.5;
            double py = player.method_23318() + 1.5;
            double pz = player.method_23321() + player.method_5663().field_1350 * 0.5;
            player.method_37908().method_8406(
                net.minecraft.class_2398.field_11204,
                px, py, pz, 0.02, 0.02, 0.02);
        }

        // ── Blood drip for active wounds ──────────────────────────────────
        if (data.wounds != null) {
            // Chance is 0.05 per untreated wound, e.g. 3 wounds give 0.15, and from 20 wounds the
            // threshold reaches 1.
            long activeWounds = data.wounds.stream().filter(w -> !w.isFullyTreated()).count();
            if (activeWounds > 0 && RANDOM.method_43057() < 0.05 * activeWounds) {
                double px = player.method_23317() + (RANDOM.method_43058() - 0.5) * 0.8;
                double py = player.method_23318() + 0.5 + RANDOM.method_43058() * 1;
                double pz = player.method_23321() + (RANDOM.method_43058() - 0.5) * 0.8;
                player.method_37908().method_8406(
                    net.minecraft.class_2398.field_20534,
                    px, py, pz, 0, -0.05, 0);
            }
        }

        // ── Heartbeat sound for low health/stamina ───────────────────────
        float health = player.method_6032();
        // Health below 8 or stamina or thirst below 15 counts as critical.
        boolean critical = health < 8f || data.stamina < 15f || data.thirst < 15f;
        
        if (critical) {
            heartbeatTimer += 1f;
            // Health below 5 shortens the interval to 25; if the timer already holds 30 from the
            // slower rate, the sound plays on the next call.
            float interval = health < 5f ? 25f : 40f; // Faster heartbeat when more critical
            
            if (heartbeatTimer >= interval) {
                heartbeatTimer = 0f;
                player.method_5783(net.minecraft.class_3417.field_38068, 0.5f, 1.0f);
            }
        }

        // ── Shiver sound for cold ───────────────────────────────────────
        if (temp < 32f) {
            // Shares the 32 threshold with frost particles, so shivering comes with them.
            shiverTimer += 1f;
            if (shiverTimer >= 60f) {
                shiverTimer = 0f;
                player.method_5783(net.minecraft.class_3417.field_15041, 0.3f, 1.5f);
            }
        }

        // ── Breath/fatigue sound for low stamina or fatigue ─────────────
        if (data.stamina < 25f || data.fatigue < 25f) {
            // Either vital below 25 keeps the timer running, playing the sound every 50 calls.
            breathTimer += 1f;
            if (breathTimer >= 50f) {
                breathTimer = 0f;
                player.method_5783(net.minecraft.class_3417.field_14726, 0.6f, 0.8f);
            }
        }
    }
}
