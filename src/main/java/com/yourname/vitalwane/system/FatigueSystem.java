/*
 * Moves fatigue each tick: it rises while the player stands or crouches still and falls otherwise.
 * It then refreshes tiered status effects based on the new value. The should* checks expose the
 * same 20 and 40 thresholds that InGameHudMixin uses for its flicker and dim overlays.
 */
package com.yourname.vitalwane.system;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;

public class FatigueSystem {
    public static void tick(class_1657 player, PlayerSurvivalData data) {
        VitalwaneConfig config = VitalwaneConfig.get();
        float diff = config.diff();

        boolean restingStanding = !data.isMoving && !data.isSprinting && !data.isCrouching && !data.isRiding;
        boolean restingCrouching = !data.isMoving && data.isCrouching && !data.isRiding;

        // Recovery ignores diff, and only the active drain is scaled by it. Moving, riding or
        // sprinting all fall through to the drain branch, and so does moving while crouched.
        if (restingStanding) {
            data.fatigue += 1f / 120f; // Fully recovers in ~10 mins standing still
        } else if (restingCrouching) {
            data.fatigue += 1f / 200f; // Crouching rest recovers slower than standing
        } else {
            // Active state: drain so players must manage it
            float drain = 1f / 600f;
            if (data.hasAnyWound() || data.infectionActive) drain *= 1.3f;
            if (data.temperature >= 40f || data.temperature <= 34f || isHighAltitude(player)) drain *= 1.2f;
            
            // Example with diff 1: a wounded player at a temperature of 40 drains 1/600 * 1.3 *
            // 1.2 ≈ 0.0026 per tick instead of about 0.00167.
            data.fatigue -= drain * diff;
        }

        data.clamp();

        // Apply graduated debuffs
        applyDebuffs(player, data);
    }

    private static boolean isHighAltitude(class_1657 player) {
        return player.method_23318() > 120;
    }

    private static void applyDebuffs(class_1657 player, PlayerSurvivalData data) {
        // The tiers are exclusive, so at 20 or below only the strongest amplifiers are applied;
        // they are not stacked with the lower tiers. Each call refreshes the 40-tick duration
        // while its tier holds, and above 60 nothing is applied.
        if (data.fatigue <= 20f) {
            // Full Critical Mode: All debuffs active
            applyEffect(player, class_1294.field_5911, 2, 40);
            applyEffect(player, class_1294.field_5909, 1, 40);
            applyEffect(player, class_1294.field_5901, 0, 40);
        } else if (data.fatigue <= 40f) {
            // Warning Mode: Minor movement slow
            applyEffect(player, class_1294.field_5911, 1, 40);
            applyEffect(player, class_1294.field_5909, 0, 40);
        } else if (data.fatigue <= 60f) {
            // Starting Mode: Just minor weakness
            applyEffect(player, class_1294.field_5911, 0, 40);
        }
    }

    private static void applyEffect(class_1657 player, class_1291 effect,
            int amplifier, int duration) {
        player.method_6092(new class_1293(effect, duration, amplifier, false, false, false));
    }

    // Checks used to apply the actual lockouts and screen effects
    public static boolean shouldDisableSprint(PlayerSurvivalData data) {
        // Uses the same threshold as the critical debuff tier.
        return data.fatigue <= 20f;
    }

    public static boolean shouldDisableJump(PlayerSurvivalData data) {
        return data.fatigue <= 20f;
    }

    public static boolean shouldDimScreen(PlayerSurvivalData data) {
        // Matches the dimming band in InGameHudMixin.
        return data.fatigue <= 40f;
    }

    public static boolean shouldFlickerScreen(PlayerSurvivalData data) {
        return data.fatigue <= 20f;
    }
}
