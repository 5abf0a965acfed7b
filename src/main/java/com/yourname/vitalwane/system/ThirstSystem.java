/*
 * Drains a player's thirst on each tick and applies slowdown effects and periodic damage as it
 * falls. The drain rate depends on the temperature band set by TemperatureSystem, on movement and
 * on injuries. Standing still underwater slowly refills thirst, and being out in rain pauses the
 * drain. The drink hooks add fixed amounts only when enableThirst is on; tick itself does not
 * check that flag. onDrinkHotWaterBottle also starts the timer that TemperatureSystem reads as a
 * cold-band bonus.
 */
package com.yourname.vitalwane.system;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;

public class ThirstSystem {

    private static final float RATE_MULT = 0.40F;

    public static void tick(class_1657 player, PlayerSurvivalData data) {
        VitalwaneConfig config = VitalwaneConfig.get();
        float diff = config.diff();
        // Rain counts only where method_8311 holds at the player's block, which is the same check
        // TemperatureSystem negates to decide hasRoof.
        boolean inRain = player.method_37908().method_8419() && 
                         player.method_37908().method_8311(player.method_24515());

        if (data.isUnderwater) {
            if (!data.isMoving) {
                // The gain is a flat 0.01 per call, unscaled by difficulty or RATE_MULT.
                data.thirst += 0.01F;
            }
        } 
        else if (!inRain) {
            float rate = 0;
            if (data.temperature >= 40) {
                rate = 1.5f;
            } else if (data.temperature <= 34) {
                rate = 0.25F;
            } else {
                rate = 0.5F;
            }

            if (data.isMoving) rate *= 2.0f;
            if (data.hasAnyWound() || data.fracture || data.infectionActive) rate *= 1.4f;

            // For example, a moving and wounded player at normal temperature has a rate of 0.5 × 2
            // × 1.4 = 1.4. That gives 1.4 / 20 × 0.40 = 0.028 lost per call at diff 1.
            data.thirst -= (rate / 20.0f) * diff * RATE_MULT;
        }

        data.clamp();
        applyDebuffsAndDamage(player, data);
    }

    private static void applyDebuffsAndDamage(class_1657 player, PlayerSurvivalData data) {
        // The bands are exclusive and inclusive at their upper edges. A thirst of exactly 20 is
        // the severe band, which also disables sprint and jump below.
        if (data.thirst <= 20) {
            applyEffect(player, class_1294.field_5909, 1, 40);
            applyEffect(player, class_1294.field_5911, 2, 40);
            applyEffect(player, class_1294.field_5901, 0, 40);
            hpDamageEvery5Sec(player, data);
        } else if (data.thirst <= 40) {
            applyEffect(player, class_1294.field_5911, 1, 40);
            applyEffect(player, class_1294.field_5909, 0, 40);
        } else if (data.thirst <= 60) {
            applyEffect(player, class_1294.field_5909, 0, 40);
            applyEffect(player, class_1294.field_5911, 0, 40);
        }
    }

    // ========== HP DAMAGE every 5 seconds ==========
    private static void hpDamageEvery5Sec(class_1657 player, PlayerSurvivalData data) {
        // This counter is separate from TemperatureSystem's, so thirst damage and temperature
        // damage run on independent 100-call cycles.
        data.thirstHpDamageAccum++;
        if (data.thirstHpDamageAccum >= 100) {
            data.thirstHpDamageAccum = 0;
            data.isEnvironmentalDamageTick = true;
            data.vitalwaneDeathCause = "thirst";
            player.method_5643(player.method_48923().method_48825(), 1.0F);
            data.isEnvironmentalDamageTick = false;
        }
    }

    private static void applyEffect(class_1657 player, class_1291 effect, int amplifier, int duration) {
        player.method_6092(new class_1293(effect, duration, amplifier, false, false, false));
    }

    public static void onDrinkWaterBottle(class_1657 player, PlayerSurvivalData data) {
        if (!VitalwaneConfig.get().enableThirst) return;
        data.thirst += 30;
        data.clamp();
    }

    public static void onDrinkHotWaterBottle(class_1657 player, PlayerSurvivalData data) {
        if (!VitalwaneConfig.get().enableThirst) return;
        data.thirst += 40;
        // This sets the timer to 400 rather than adding to it, so drinking again restarts the
        // bonus instead of stacking it.
        data.hotWaterTempBonusTimer = 400; // extend safe cold zone ~20s
        data.clamp();
    }

    public static void onDrinkHoneyBottle(class_1657 player, PlayerSurvivalData data) {
        if (!VitalwaneConfig.get().enableThirst) return;
        data.thirst += 15;
        data.clamp();
    }

    public static boolean shouldDisableSprint(PlayerSurvivalData data) {
        return data.thirst <= 20;
    }

    public static boolean shouldDisableJump(PlayerSurvivalData data) {
        return data.thirst <= 20;
    }
}
