package com.yourname.vitalwane.system;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1588;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_238;
import net.minecraft.class_5321;

/**
 * Sanity falls by default on every call. Every factor is summed into one delta, which is scaled
 * and then applied once.
 */
public class SanitySystem {

    public static void tick(class_1657 player, PlayerSurvivalData data) {
        VitalwaneConfig config = VitalwaneConfig.get();
        if (!config.enableSanity) return;

        // diff multiplies the net delta, so it speeds up recovery as well as decay, unlike
        // FatigueSystem where only the drain is scaled.
        float diff = config.diff();
        class_1937 world = player.method_37908();
        int blockLight = world.method_8314(class_1944.field_9282, player.method_24515());
        int skyLight = world.method_8314(class_1944.field_9284, player.method_24515());
        // Block and sky light must both be under 4. Darkness and the block light 7+ recovery below
        // can therefore never apply together.
        boolean isDark = blockLight < 4 && skyLight < 4;

        // Count hostiles nearby (within 8 blocks)
        List<class_1588> nearbyHostiles =
                world.method_8390(class_1588.class,
                        new class_238(player.method_24515()).method_1014(8),
                        e -> true);
        int hostileCount = nearbyHostiles.size();

        // --- Natural passive decay: slow drain every tick (~100 min to empty) ---
        float delta = -1f / 1200f;

        // ── Decay factors (things that make losing sanity FASTER) ────────────────

        // Darkness speeds up decay
        if (isDark) delta -= 1f / 200f;

        // High altitude while airborne
        if (player.method_23318() > 120 && !player.method_24828()) delta -= 1f / 300f;

        // Each nearby hostile independently drains sanity fast
        int effectiveHostiles = Math.min(3, hostileCount); // cap at 3
        // Worst case: -1/1200 - 1/200 - 1/300 - 0.03 ≈ -0.0392. With a wound or infection, ×1.3
        // gives ≈ -0.051 per call before diff.
        if (effectiveHostiles > 0) delta -= 0.01f * effectiveHostiles;

        // ── Recovery (things that push sanity back UP) ──────────────────────────────
        // Any block light works — torch, lantern, campfire, lava, etc.
        if (blockLight >= 7) delta += 1f / 400f;

        // Nearby villagers act as a safety signal
        List<class_1646> nearbyVillagers = world.method_8390(
                class_1646.class,
                new class_238(player.method_24515()).method_1014(10),
                e -> true);
        // Any villager in the box counts. More villagers add nothing extra.
        if (!nearbyVillagers.isEmpty()) delta += 1f / 400f;

        // Some biomes give a small sanity boost
        class_5321<class_1959> biomeKey =
                world.method_23753(player.method_24515()).method_40230().orElse(null);
        // A null key matches none of these. Keys are compared by identity.
        if (biomeKey == class_1972.field_9451
                || biomeKey == class_1972.field_34470
                || biomeKey == class_1972.field_9449
                || biomeKey == class_1972.field_9424) {
            delta += 0.0015f;
        }

        // Wearing 3+ armor pieces provides some psychological comfort
        int armorPieces = 0;
        // Counts every non-empty stack in field_7548.
        for (class_1799 armor : player.method_31548().field_7548) {
            if (!armor.method_7960()) armorPieces++;
        }
        // With all four recovery terms active the total is +0.0075, which is about +0.0067 net
        // after the passive decay.
        if (armorPieces >= 3) delta += 1f / 1000f;

        // Wounds and infection amplify the change
        if (data.hasAnyWound() || data.infectionActive) delta *= 1.3f;

        // Apply decay (positive switches to recovery automatically)
        data.sanity += delta * diff;
        data.clamp();

        applyDebuffs(player, data);
    }

    // Called when player eats food — raw food has a direct dread penalty
    public static void onEatFood(class_1657 player, PlayerSurvivalData data, class_1792 food) {
        VitalwaneConfig config = VitalwaneConfig.get();
        if (!config.enableSanity) return;

        // Items on neither list leave sanity unchanged.
        if (isRawFood(food)) {
            data.sanity -= 5.0f; // Raw food causes mild dread
        } else if (isCookedFood(food)) {
            data.sanity += 3.0f; // Cooked food is a comfort
        }
        data.clamp();
    }

    // Called on wake-up — sleep is the primary sanity restorer
    public static void onWakeUp(class_1657 player, PlayerSurvivalData data) {
        VitalwaneConfig config = VitalwaneConfig.get();
        if (!config.enableSanity) return;

        data.sanity = Math.min(100f, data.sanity + 25f); // Sleep restores 25% of max sanity
        data.clamp();
    }

    private static boolean isRawFood(class_1792 item) {
        return item == class_1802.field_8046
                || item == class_1802.field_8389
                || item == class_1802.field_8726
                || item == class_1802.field_8748
                || item == class_1802.field_8504
                || item == class_1802.field_8429
                || item == class_1802.field_8209
                || item == class_1802.field_8511
                || item == class_1802.field_8680;
    }

    /**
     * This list differs from StaminaSystem.isCookedFood, which also accepts field_17534.
     */
    private static boolean isCookedFood(class_1792 item) {
        return item == class_1802.field_8176
                || item == class_1802.field_8261
                || item == class_1802.field_8544
                || item == class_1802.field_8347
                || item == class_1802.field_8752
                || item == class_1802.field_8373
                || item == class_1802.field_8509
                || item == class_1802.field_8229
                || item == class_1802.field_8512
                || item == class_1802.field_8741
                || item == class_1802.field_8423
                || item == class_1802.field_8208
                || item == class_1802.field_8515
                || item == class_1802.field_8308
                || item == class_1802.field_8071
                || item == class_1802.field_8463;
    }

    private static void applyDebuffs(class_1657 player, PlayerSurvivalData data) {
        // Tiers are checked worst first. Above 40 no effect is added.
        if (data.sanity <= 10f) {
            // Severe hallucination / Panic
            applyEffect(player, class_1294.field_5916, 0, 40);
            applyEffect(player, class_1294.field_5911, 1, 40);
            applyEffect(player, class_1294.field_5909, 0, 40);
            
            // Sanity HP damage
            data.sanityHpAccum += 1;
            // Counts consecutive calls at sanity 10 or below. At 20 calls per second, 200 calls is
            // 10 seconds, then 1.0 damage is dealt and the count restarts.
            if (data.sanityHpAccum >= 200) { // ~10s
                data.sanityHpAccum = 0;
                // The flag is raised only around the damage call, so code reached from it can tell
                // this hit apart from others.
                data.isEnvironmentalDamageTick = true;
                data.vitalwaneDeathCause = "sanity";
                player.method_5643(player.method_48923().method_48831(), 1.0f);
                data.isEnvironmentalDamageTick = false;
            }
        } else {
            // Any call above 10 resets the count, so the 200 calls must be consecutive.
            data.sanityHpAccum = 0; // Reset accrual
            if (data.sanity <= 20f) {
                applyEffect(player, class_1294.field_5916, 0, 40);
                applyEffect(player, class_1294.field_5911, 0, 40);
                applyEffect(player, class_1294.field_5909, 0, 40);
            } else if (data.sanity <= 40f) {
                applyEffect(player, class_1294.field_5911, 0, 40);
            }
        }
    }

    private static void applyEffect(class_1657 player, class_1291 effect, int amplifier, int duration) {
        player.method_6092(new class_1293(effect, duration, amplifier, false, false, false));
    }

    // Hooks for client visuals
    public static boolean shouldDistortScreen(PlayerSurvivalData data) {
        // Matches the start of the second debuff tier.
        return data.sanity <= 20f;
    }

    public static boolean shouldPhantomSounds(PlayerSurvivalData data) {
        // Matches the severe tier, where HP damage also accrues.
        return data.sanity <= 10f;
    }
}
