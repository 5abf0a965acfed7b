/*
 * Tracks stamina through movement, blocking, jumps, tool swings, damage and eating, and turns low
 * stamina into tiered status effects. Movement changes pass through staminaAccum before they reach
 * stamina. Blocking, passive recovery and the on* hooks change stamina directly, and each path
 * ends with data.clamp().
 */
package com.yourname.vitalwane.system;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1831;
import net.minecraft.class_1835;

public class StaminaSystem {
    public static void tick(class_1657 player, PlayerSurvivalData data) {
        VitalwaneConfig config = VitalwaneConfig.get();
        float diff = config.diff();
        
        // Movement-based logic
        if (!data.isRiding) {
            // The branches are exclusive and checked in order. Staying still underwater recovers
            // 0.05 per tick whatever diff is, and sprinting or swimming costs the most. Standing
            // still on land, or riding, leaves staminaAccum unchanged.
            if (data.isUnderwater && !data.isMoving) {
                data.staminaAccum += 0.05f; // Recovery
            } else if (data.isSprinting || data.isSwimming) {
                data.staminaAccum -= 0.20f * diff;
            } else if (data.isClimbing) {
                data.staminaAccum -= 0.15f * diff;
            } else if (data.isMoving) {
                data.staminaAccum -= 0.05f * diff;
            }
        }

        // Blocking drains stamina; the shield drops when stamina runs out
        if (player.method_6039()) {
            // This drain goes straight to stamina rather than through staminaAccum. Passive
            // recovery is not blocked by it, so a player standing still at full hunger with diff 1
            // nets -0.5 + 0.1 = -0.4 per tick.
            data.stamina -= 0.5f * diff;
            if (data.stamina <= 0f) {
                data.stamina = 0f;
                player.method_6075();
            }
        }

        // Apply accumulated change
        if (Math.abs(data.staminaAccum) >= 0.01f) {
            // The 0.01 threshold lets small per-tick changes build up. With diff 0.1, walking
            // costs 0.005 per tick, so the change lands about every second tick. With diff 1,
            // every branch lands in the same tick.
            data.stamina += data.staminaAccum;
            data.staminaAccum = 0f;
        }

        // Passive Recovery (Hunger-based)
        if (!data.isMoving && !data.isRiding && !data.isSprinting && !data.isJumping && !data.isUnderwater) {
            float recoveryRate = 0f;
            int hunger = player.method_7344().method_7586();
            // Hunger is measured out of 20. A value of 14 is 70% and gives 2.0 per second (0.1 per
            // tick), 8 gives 1.0, 2 gives 0.5, and 1 (5%) gives nothing.
            float hungerPct = (hunger / 20f) * 100f;
            
            if (hungerPct >= 70f) recoveryRate = 2.0f;
            else if (hungerPct >= 40f) recoveryRate = 1.0f;
            else if (hungerPct >= 10f) recoveryRate = 0.5f;
            else recoveryRate = 0f;
            
            if (data.hasAnyWound()) recoveryRate *= 0.5f;
            // The wound and fatigue halvings stack: a wounded player with fatigue at 20 recovers
            // 0.5 per second instead of 2.0.
            if (data.fatigue <= 20f) recoveryRate *= 0.5f;

            if (recoveryRate > 0f) {
                data.stamina += recoveryRate / 20f; // Rate is per second, applied per tick
            }
        }

        // One clamp covers both the applied movement change and the recovery before the debuff
        // tiers read stamina.
        data.clamp();
        applyDebuffs(player, data);
    }

    private static void applyDebuffs(class_1657 player, PlayerSurvivalData data) {
        // The tiers are exclusive, as in FatigueSystem. At 20 or below a fourth effect is added
        // and the amplifiers peak, and above 60 no effect is applied.
        if (data.stamina <= 20f) {
            applyEffect(player, class_1294.field_5909, 2, 40);
            applyEffect(player, class_1294.field_5911, 2, 40);
            applyEffect(player, class_1294.field_5901, 1, 40);
            applyEffect(player, class_1294.field_5903, 0, 40);
        } else if (data.stamina <= 40f) {
            applyEffect(player, class_1294.field_5909, 1, 40);
            applyEffect(player, class_1294.field_5911, 1, 40);
            applyEffect(player, class_1294.field_5901, 0, 40);
        } else if (data.stamina <= 60f) {
            applyEffect(player, class_1294.field_5909, 0, 40);
            applyEffect(player, class_1294.field_5911, 0, 40);
        }
    }

    private static void applyEffect(class_1657 player, class_1291 effect, int amplifier, int duration) {
        player.method_6092(new class_1293(effect, duration, amplifier, false, false, false));
    }

    public static void onJump(class_1657 player, PlayerSurvivalData data) {
        // tick changes stamina whatever enableStamina says, but this hook and the ones below
        // return early when it is off. Jumping while riding costs nothing, and any other jump
        // costs 8 × diff.
        if (!VitalwaneConfig.get().enableStamina || data.isRiding) return;
        data.stamina -= 8.0f * VitalwaneConfig.get().diff();
        data.clamp();
    }

    public static void onToolSwing(class_1657 player, PlayerSurvivalData data, class_1799 stack) {
        if (!VitalwaneConfig.get().enableStamina) return;
        if (stack == null || stack.method_7960()) return;
        // Empty stacks and class_1802.field_8162 are ignored. Only items of the three checked
        // classes cost 3 × diff per swing, and other items cost nothing.
        if (stack.method_31574(class_1802.field_8162)) return;
        
        class_1792 item = stack.method_7909();
        if (item instanceof class_1831 || item instanceof class_1829 || item instanceof class_1835) {
            data.stamina -= 3.0f * VitalwaneConfig.get().diff(); // Tool and weapon swing drain
            data.clamp();
        }
    }

    public static void onDamage(class_1657 player, PlayerSurvivalData data, float damageAmount) {
        if (!VitalwaneConfig.get().enableStamina) return;
        // Before diff scaling, 4 damage costs 9 stamina and 20 damage is capped at 15.
        float staminaLoss = 5.0f + Math.min(10.0f, damageAmount); // 5-15 based on damage
        data.stamina -= staminaLoss * VitalwaneConfig.get().diff();
        data.clamp();
    }

    public static void onEatFood(class_1657 player, PlayerSurvivalData data, class_1799 food) {
        if (!VitalwaneConfig.get().enableStamina) return;
        // Food bonuses ignore diff. field_20417 gives 35 and is checked before the cooked list,
        // and foods on neither list give nothing.
        if (food.method_31574(class_1802.field_20417)) {
            data.stamina += 35.0f;
        } else if (isCookedFood(food)) {
            data.stamina += 15.0f;
        }
        data.clamp();
    }

    private static boolean isCookedFood(class_1799 stack) {
        if (stack == null || stack.method_7960()) return false;
        class_1792 item = stack.method_7909();
        // Holds the same items as SanitySystem.isCookedFood plus field_17534, so that item
        // restores stamina but does not count as cooked food for sanity.
        return item == class_1802.field_8176 || item == class_1802.field_8261
                || item == class_1802.field_8544 || item == class_1802.field_8752
                || item == class_1802.field_8347 || item == class_1802.field_8373
                || item == class_1802.field_8509 || item == class_1802.field_8512
                || item == class_1802.field_8229 || item == class_1802.field_8423
                || item == class_1802.field_8741 || item == class_1802.field_17534
                || item == class_1802.field_8208 || item == class_1802.field_8308
                || item == class_1802.field_8515 || item == class_1802.field_8071
                || item == class_1802.field_8463;
    }

    /**
     * Uses the same threshold of 20 as the strongest debuff tier and as the sprint and jump checks
     * in FatigueSystem.
     */
    public static boolean shouldDisableSprint(PlayerSurvivalData data) { return data.stamina <= 20f; }
    public static boolean shouldDisableJump(PlayerSurvivalData data) { return data.stamina <= 20f; }
}
