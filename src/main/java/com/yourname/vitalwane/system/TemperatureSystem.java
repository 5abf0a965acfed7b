/*
 * Tracks a player's body temperature, where 37 is the neutral point. Each call to tick reads the
 * config multipliers and samples the world around the player's position. It sums a per-call delta
 * from heat sources (sun, blocks, held items, biome, dimension) and cold sources (biome, blocks,
 * water, lingering wetness). It then moves the stored temperature by that delta, or recovers it
 * toward 37 when nothing applies, and hands off to applyDebuffsAndDamage. State carried across
 * calls lives in PlayerSurvivalData: wetTimer, postWaterTimer, hpDamageAccum, and
 * hotWaterTempBonusTimer, which ThirstSystem.onDrinkHotWaterBottle sets. Timer values are counts
 * of calls; the seconds in the comments assume one call per game tick (20 per second).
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
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3922;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

/**
 * Temperature system: 37 = normal.
 * All rates slowed by 80%.
 * Cold resistance: all cold sources below reduced by resistance%.
 */
public class TemperatureSystem {

    /**
     * Final scale on any net change. For example, a +0.10 delta with diff and env both 1 becomes
     * +0.02 per call.
     */
    private static final float RATE_MULT = 0.20F;

    // Extra slowdown applied only when the temperature is dropping
    private static final float COLD_RATE_MULT = 0.20F;

    /**
     * Runs one step of the simulation and must be called once per tick for the timers below to
     * match their stated durations. The order matters: coldMult reads wetTimer before this call
     * updates it, so rain changes the multiplier from the next call onward.
     */
    public static void tick(class_1657 player, PlayerSurvivalData data) {
        VitalwaneConfig config = VitalwaneConfig.get();
        float diff = config.diff();
        float env = config.env();

        class_1937 world = player.method_37908();
        class_2338 pos = player.method_24515();

        // hasRoof is the negation of method_8311 at the player's block. ThirstSystem uses the same
        // check without negation for its rain test.
        boolean hasRoof = !world.method_8311(pos);
        boolean inNether = world.method_27983() == class_1937.field_25180;
        // Both armor values lie in [0, 0.60] and [0, 0.80], so the (1 - value) factors below never
        // go negative.
        float coldResist = getColdResistance(player);
        float heatInsulation = getHeatInsulation(player);
        boolean inColdBiome = isColdBiome(world, pos);

        // Cold amplifiers: altitude or sprinting in cold biomes, wetness or humid biomes
        float coldMult = 1.0F;
        // Both amplifiers can stack. For example, 1.30 × 1.25 = 1.625, so a cold-biome loss with
        // 0.60 resistance is 0.10 × 0.40 × 1.625 = 0.065.
        if (inColdBiome && (player.method_23318() > 100 || player.method_5624())) coldMult *= 1.30F;
        if (data.wetTimer > 0 || isHumidBiome(world, pos)) coldMult *= 1.25F;

        boolean affected = false;
        float tempDelta = 0;

        // Time of day within the day cycle
        long time = world.method_8532() % 24000;
        // The window includes both ends, covering 2000 to 6000 of each 24000-tick day.
        boolean isMidMorning = time >= 2000 && time <= 6000;

        // 1. Sunny morning heat, outdoor only
        if (isMidMorning && !hasRoof && world.method_8530() && !inNether) {
            tempDelta += 0.05F;
            affected = true;
        }

        // 2. Proximity heat sources (fire, lava)
        if (isNearHeatSource(world, pos)) {
            tempDelta += 0.10F;
            affected = true;
        }

        // 3. Create mod: lit blaze burner warmth
        if (isNearCreateHeatSource(world, pos)) {
            tempDelta += 0.15F;
            affected = true;
        }

        // 3b. Create mod: encased fan near player = cooling draft
        if (isNearCreateCooling(world, pos)) {
            // Only the fan draft and the four cold sources below scale with cold resistance; each
            // heat source ignores it.
            tempDelta -= 0.10F * (1.0F - coldResist); // reduced by cold resistance
            affected = true;
        }

        // 4. Holding heat source
        if (isHoldingHeatSource(player)) {
            tempDelta += 0.05F;
            affected = true;
        }

        // 5. Desert heat, reduced by heat insulation
        if (isDesert(world, pos)) {
            tempDelta += 0.10F * (1.0F - heatInsulation);
            affected = true;
        }

        // 6. Nether: constant heat
        if (inNether) {
            tempDelta += 0.10F;
            affected = true;
        }

        // 7. Cold biome - heavily reduced by resistance
        if (isColdBiome(world, pos)) {
            // Each cold source below uses the same formula, so standing in a cold biome on a cold
            // block while in water subtracts three equal losses.
            float coldLoss = 0.10F * (1.0F - coldResist);
            coldLoss *= coldMult;
            tempDelta -= coldLoss;
            affected = true;
        }

        // 8. Touching cold blocks (ice, snow) - resistance reduces
        if (isTouchingColdBlock(world, pos)) {
            float coldLoss = 0.10F * (1.0F - coldResist);
            coldLoss *= coldMult;
            tempDelta -= coldLoss;
            affected = true;
        }

        // 9. Water cooling - resistance reduces
        if (player.method_5869() || player.method_5799()) {
            // Entering water also restarts the post-water countdown. Because step 10 is an else
            // branch, water cooling and post-water cooling never both apply on the same call.
            float coldLoss = 0.10F * (1.0F - coldResist);
            coldLoss *= coldMult;
            tempDelta -= coldLoss;
            affected = true;
            // Restart post-water timer every tick in water
            data.postWaterTimer = 600;
        }

        // 10. Post-water cooling (30s after leaving water)
        else if (data.postWaterTimer > 0) {
            // A countdown of 600 ticks. It stays at 600 while in water and only runs down after
            // leaving.
            data.postWaterTimer--;
            // The loss starts on the first call out of water, as the timer goes from 600 to 599.
            // It stops when the timer reaches 0, about 600 calls later.
            float coldLoss = 0.10F * (1.0F - coldResist);
            coldLoss *= coldMult;
            tempDelta -= coldLoss;
            affected = true;
        }

        // 11. Rain outdoors keeps the player wet, otherwise drying
        if (world.method_8419() && !hasRoof && !inNether) {
            // The timer is set to 800 and then decremented on this same call, so it reads 799
            // afterwards while rain continues.
            data.wetTimer = 800; // automatically reset on rain
        }
        if (data.wetTimer > 0) {
            // Drying takes 1 per call. With a lit campfire it takes 3 per call, so a full 800
            // clears in about 267 calls.
            data.wetTimer--;
            // Campfire nearby dries faster
            if (isNearLitCampfire(world, pos)) {
                data.wetTimer = Math.max(0, data.wetTimer - 2);
            }
        }

        // 12. Hot water bonus (extra temp after drinking hot water)
        if (data.hotWaterTempBonusTimer > 0) {
            // The timer is decremented before applyDebuffsAndDamage reads it. A freshly set 400
            // therefore grants the bonus on 399 checks.
            data.hotWaterTempBonusTimer--;
            // Bonus is a flat addition applied in debuff check below, not per-tick into temperature
        }

        // 13. Apply drift toward or away from 37
        if (affected) {
            // Heating and cooling sources cancel before scaling. Only a net negative change gets
            // the extra 0.20 factor. For example, a delta of −0.10 gives −0.02 and then −0.004 per
            // call.
            float change = tempDelta * diff * env * RATE_MULT;
            // extra cold slowdown
            if (change < 0) change *= COLD_RATE_MULT;
            data.temperature += change;
        } else {
            // Passive recovery toward 37
            if (data.temperature > 37.0f) {
                // Passive recovery runs only when no source applied. Cooling from heat takes 0.002
                // per call, and warming from cold takes 0.01. The result is capped at 37 so it
                // never overshoots. For example, 36.995 becomes 37, not 37.005.
                data.temperature -= 0.002f;
                if (data.temperature < 37.0f) data.temperature = 37.0f;
            } else if (data.temperature < 37.0f) {
                data.temperature += 0.002f * 5; // faster recovery from cold
                if (data.temperature > 37.0f) data.temperature = 37.0f;
            }
        }

        data.clamp();
        applyDebuffsAndDamage(player, data);
    }

    /**
     * The bands are exclusive, checked from coldest to hottest. Effective ≤31 is the severe cold
     * band, ≤34 is mild cold, a stored value ≥43 is severe heat, and ≥40 is mild heat. Each effect
     * lasts 40 ticks and is refreshed on every call, so it persists only while the band holds.
     */
    private static void applyDebuffsAndDamage(class_1657 player, PlayerSurvivalData data) {
        float effectiveTemp = data.temperature;
        // The hot-water bonus widens the safe zone downward (raises effective temp for debuff check)
        if (data.hotWaterTempBonusTimer > 0) {
            // Only the cold bands read it; the heat bands below read the stored temperature.
            effectiveTemp += 2.0f;
        }

        // With the bonus, a stored 33 is checked as 35 and escapes the cold bands. A stored 30 is
        // checked as 32 and drops from the severe band to the mild one.
        if (effectiveTemp <= 31) {
            applyEffect(player, class_1294.field_5909, 1, 40);
            applyEffect(player, class_1294.field_5911, 1, 40);
            applyEffect(player, class_1294.field_5901, 1, 40);
            hpDamageEvery5Sec(player, data, "cold");
        } else if (effectiveTemp <= 34) {
            applyEffect(player, class_1294.field_5909, 0, 40);
            applyEffect(player, class_1294.field_5911, 0, 40);
            applyEffect(player, class_1294.field_5901, 0, 40);
        } else if (data.temperature >= 43) {
            applyEffect(player, class_1294.field_5911, 1, 40);
            applyEffect(player, class_1294.field_5909, 1, 40);
            hpDamageEvery5Sec(player, data, "heat");
        } else if (data.temperature >= 40) {
            applyEffect(player, class_1294.field_5911, 0, 40);
            applyEffect(player, class_1294.field_5909, 0, 40);
        }
    }

    // ========== HP DAMAGE every 5 seconds ==========
    private static void hpDamageEvery5Sec(class_1657 player, PlayerSurvivalData data, String type) {
        // Heat and cold share one accumulator, and it is only advanced while in a severe band. It
        // is not reset on leaving the band, so partial progress carries over to the next severe
        // episode. Every 100th call deals 1.0 damage.
        data.hpDamageAccum++;
        if (data.hpDamageAccum >= 100) {
            data.hpDamageAccum = 0;
            // The flag is true only for the duration of the method_5643 call, and the death cause
            // is written before that call.
            data.isEnvironmentalDamageTick = true;
            if ("heat".equals(type)) {
                data.vitalwaneDeathCause = "heat";
                player.method_5643(player.method_48923().method_48813(), 1.0F);
            } else {
                data.vitalwaneDeathCause = "cold";
                player.method_5643(player.method_48923().method_48836(), 1.0F);
            }
            data.isEnvironmentalDamageTick = false;
        }
    }

    private static void applyEffect(class_1657 player, class_1291 effect, int amplifier, int duration) {
        // Every effect here uses the same three false flags. Only the effect, its duration and its
        // amplifier vary.
        player.method_6092(new class_1293(effect, duration, amplifier, false, false, false));
    }

    private static float getColdResistance(class_1657 player) {
        float resist = 0f;
        // Each non-empty stack in field_7548 counts. Four items add 0.30 each and four others add
        // 0.10 each. For example, two 0.30 items plus one 0.10 item gives 0.70, which is capped at
        // 0.60.
        for (class_1799 armor : player.method_31548().field_7548) {
            if (armor.method_7960()) continue;
            class_1792 item = armor.method_7909();
            if (item == class_1802.field_8267 || item == class_1802.field_8577 ||
                item == class_1802.field_8570 || item == class_1802.field_8370) {
                resist += 0.30f;
            } else if (item == class_1802.field_8283 || item == class_1802.field_8873 ||
                       item == class_1802.field_8218 || item == class_1802.field_8313) {
                resist += 0.10f;
            }
        }
        return Math.min(0.60f, resist);
    }

    private static float getHeatInsulation(class_1657 player) {
        float insulation = 0f;
        for (class_1799 armor : player.method_31548().field_7548) {
            if (armor.method_7960()) continue;
            class_1792 item = armor.method_7909();
            // Four items add 0.20 each. Four of them already reach the 0.80 cap.
            if (item == class_1802.field_8862 || item == class_1802.field_8678 ||
                item == class_1802.field_8416 || item == class_1802.field_8753) {
                insulation += 0.20f;
            }
        }
        return Math.min(0.80f, insulation);
    }

    private static boolean isHoldingHeatSource(class_1657 player) {
        class_1799 main = player.method_6047();
        class_1799 off = player.method_6079();
        // Any one of five items in either the main hand or the off hand counts.
        return main.method_31574(class_1802.field_8810) || main.method_31574(class_1802.field_16539) || main.method_31574(class_1802.field_22016) ||
               main.method_31574(class_1802.field_8187) || main.method_31574(class_1802.field_17346) ||
               off.method_31574(class_1802.field_8810) || off.method_31574(class_1802.field_16539) || off.method_31574(class_1802.field_22016) ||
               off.method_31574(class_1802.field_8187) || off.method_31574(class_1802.field_17346);
    }

    private static boolean isHumidBiome(class_1937 world, class_2338 pos) {
        // A biome with no key yields null, which matches none of the five keys, so the result is
        // false.
        class_5321<class_1959> key = world.method_23753(pos).method_40230().orElse(null);
        return key == class_1972.field_9471 || key == class_1972.field_9417 ||
               key == class_1972.field_35118 || key == class_1972.field_9440 ||
               key == class_1972.field_38748;
    }

    private static boolean isNearHeatSource(class_1937 world, class_2338 pos) {
        int r = 3;
        // Scans a 7×7×7 cube (343 block reads) centred on the player and returns at the first
        // match. Campfire blocks count only when their lit property is true.
        for (int x = -r; x <= r; x++) for (int y = -r; y <= r; y++) for (int z = -r; z <= r; z++) {
            class_2680 state = world.method_8320(pos.method_10069(x, y, z));
            var block = state.method_26204();
            // A campfire warms only while lit, as in isNearLitCampfire.
            if (block == class_2246.field_10036 || block == class_2246.field_10164 ||
                (block == class_2246.field_17350 || block == class_2246.field_23860) && state.method_11654(class_3922.field_17352) ||
                block == class_2246.field_22089 || block == class_2246.field_10092) return true;
        }
        return false;
    }

    private static boolean isNearLitCampfire(class_1937 world, class_2338 pos) {
        int r = 3;
        // Uses the same 7×7×7 cube as isNearHeatSource but matches only the two campfire blocks
        // when lit. Here it only speeds up drying.
        for (int x = -r; x <= r; x++) for (int y = -r; y <= r; y++) for (int z = -r; z <= r; z++) {
            class_2680 state = world.method_8320(pos.method_10069(x, y, z));
            if ((state.method_26204() == class_2246.field_17350 || state.method_26204() == class_2246.field_23860) &&
                state.method_11654(class_3922.field_17352)) return true;
        }
        return false;
    }

    private static boolean isDesert(class_1937 world, class_2338 pos) {
        class_5321<class_1959> biomeKey = world.method_23753(pos).method_40230().orElse(null);
        if (biomeKey == null) return false;
        if (biomeKey == class_1972.field_9424) return true;
        // Matching is by substring of the lowercase registry path, ignoring the namespace, so any
        // biome path containing a listed word such as "hot" counts as desert.
        String name = biomeKey.method_29177().method_12832().toLowerCase();
        return name.contains("desert") || name.contains("mesa") || name.contains("badlands") ||
               name.contains("savanna") || name.contains("oasis") || name.contains("dune") ||
               name.contains("hot") || name.contains("arid") || name.contains("volcanic");
    }

    private static boolean isColdBiome(class_1937 world, class_2338 pos) {
        class_5321<class_1959> biomeKey = world.method_23753(pos).method_40230().orElse(null);
        if (biomeKey == null) return false;
        // Exact vanilla biome keys checked first
        if (biomeKey == class_1972.field_34474 ||
            biomeKey == class_1972.field_35115 ||
            biomeKey == class_1972.field_34471 ||
            biomeKey == class_1972.field_34472 ||
            biomeKey == class_1972.field_9454 ||
            biomeKey == class_1972.field_9453 ||
            biomeKey == class_1972.field_35117 ||
            biomeKey == class_1972.field_9463 ||
            biomeKey == class_1972.field_9435 ||
            biomeKey == class_1972.field_9418 ||
            biomeKey == class_1972.field_9478) {
            return true;
        }
        // Substring fallback for other biomes
        String name = biomeKey.method_29177().method_12832().toLowerCase();
        // Uses the same path-only substring matching as isDesert, applied after the eleven exact
        // keys.
        return name.contains("snow") || name.contains("ice") || name.contains("frozen") ||
               name.contains("glacier") || name.contains("tundra") || name.contains("alps") ||
               name.contains("cold") || name.contains("winter") || name.contains("frost");
    }

    // Create mod: lit blaze burner
    private static boolean isNearCreateHeatSource(class_1937 world, class_2338 pos) {
        int r = 4;
        // Scans a 9×9×9 cube (729 reads). It matches any block whose registry path contains
        // "blaze_burner", in any namespace; no block state is read.
        for (int x = -r; x <= r; x++) for (int y = -r; y <= r; y++) for (int z = -r; z <= r; z++) {
            var block = world.method_8320(pos.method_10069(x, y, z)).method_26204();
            class_2960 id = class_7923.field_41175.method_10221(block);
            String path = id.method_12832();
            if (path.contains("blaze_burner") || path.contains("lit_blaze_burner")) return true;
        }
        return false;
    }

    // Create mod: encased fan near player = cold draft
    private static boolean isNearCreateCooling(class_1937 world, class_2338 pos) {
        int r = 5;
        // An 11×11×11 cube: 1331 reads. Any block path containing "fan" counts, except vanilla's
        // coral fans.
        for (int x = -r; x <= r; x++) for (int y = -r; y <= r; y++) for (int z = -r; z <= r; z++) {
            var block = world.method_8320(pos.method_10069(x, y, z)).method_26204();
            class_2960 id = class_7923.field_41175.method_10221(block);
            String path = id.method_12832();
            // The && binds tighter than ||, so "encased_fan" matches in any namespace, while a
            // bare "fan" must come from a namespace other than "minecraft".
            if (path.contains("encased_fan") || path.contains("fan") && !id.method_12836().equals("minecraft")) return true;
        }
        return false;
    }

    private static boolean isTouchingColdBlock(class_1937 world, class_2338 pos) {
        // Only two positions are read. The block under the player is checked against seven types,
        // and the block at the player's own position against two of them.
        var below = world.method_8320(pos.method_10074()).method_26204();
        var at = world.method_8320(pos).method_26204();
        return below == class_2246.field_10491 || below == class_2246.field_10477 || below == class_2246.field_27879 ||
               below == class_2246.field_10295 || below == class_2246.field_10225 || below == class_2246.field_10384 ||
               below == class_2246.field_10110 || at == class_2246.field_27879 || at == class_2246.field_10477;
    }
}
