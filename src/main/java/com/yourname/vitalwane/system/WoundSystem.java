/*
 * Runs a per-tick wound, infection and fracture simulation over a PlayerSurvivalData record, and
 * turns damage events into wounds. Damage and fall callbacks add wounds or a fracture. The start
 * methods pick a target wound and record a pending medical cast in the data. tick advances that
 * cast while the player keeps still and applies the treatment through completeCast, then bleeds,
 * infects, debuffs, heals and prunes wounds. All state lives in the passed data object, so tick
 * must run once per game tick for the tick-based timers to match their constants; the restriction
 * getters read the fracture state.
 */
package com.yourname.vitalwane.system;

import com.yourname.vitalwane.Vitalwane;
import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.wound.Wound;

import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1549;
import net.minecraft.class_1577;
import net.minecraft.class_161;
import net.minecraft.class_1628;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1685;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Core wound & infection system.
 *
 * Handles:
 * - Wound creation from various damage sources
 * - Blood loss over time
 * - Infection development
 * - Infection resolution
 * - Body group debuffs
 * - Bone fractures from fall
 * - Medical item usage
 */
public class WoundSystem {

    /**
     * Shared by body-part choice, fracture rolls and particle chances; it is unseeded, so outcomes
     * differ between runs.
     */
    private static final Random RANDOM = new Random();

    // Medical cast times (ticks)
    public static final int BANDAGE_CAST       = 100; // 5 seconds
    /**
     * Cast lengths are base tick counts; tick adds medicalCastSpeedMultiplier per still tick, so a
     * multiplier of 2.0 finishes this 60-tick cast in 30 ticks.
     */
    public static final int OINTMENT_CAST      = 60;  // 3 seconds
    public static final int DISINFECTANT_CAST  = 100; // 5 seconds
    public static final int SPLINT_CAST        = 200; // 10 seconds
    /**
     * Loaded into fractureHealTimer when a splint cast completes and counted down only while
     * splintApplied stays true; the fracture and its debuffs last until it reaches zero.
     */
    public static final int FRACTURE_HEAL_TIME = 2400; // 2 minutes after splint
    /**
     * Recovery countdown that starts once infection is active and no untreated wound remains;
     * infection effects keep applying while it runs.
     */
    public static final int INFECTION_DURATION_AFTER_TREATMENT = 2400; // 2 min
    /**
     * Per-wound threshold for infectionTimer, which only advances on ticks where that wound's
     * canInfect returns true.
     */
    public static final int INFECTION_ONSET_TIME = 1200; // 1 min before infection starts
    /**
     * Arrow pull is the one cast that consumes no item in completeCast.
     */
    public static final int ARROW_PULL_CAST = 20;   // 1 second
    public static final int BURN_OINTMENT_CAST = 60;  // 3 seconds
    public static final int ANTIDOTE_CAST = 80;        // 4 seconds
    public static final int FIRST_AID_CAST = 120;        // 6 seconds

    /**
     * Tick the wound system.
     */
    public static void tick(class_1657 player, PlayerSurvivalData data) {
        VitalwaneConfig config = VitalwaneConfig.get();
        float castSpeed = config.medicalCastSpeedMultiplier;

        // ── Quick medicine cooldown ──
        if (data.medicalCooldown > 0) data.medicalCooldown--;

        // ── Medical cast processing ──
        if (data.medicalCastItem != null) {
            // Cancel if moved
            if (data.isMoving || data.isJumping || data.isClimbing) {
                // Moving, jumping or climbing cancels the cast; unlike completion, this path sets
                // no cooldown here, so a new cast may start at once.
                data.cancelMedicalCast();
            } else {
                // Progress grows by the multiplier each still tick: with 1.5, a 100-tick bandage
                // needs 67 ticks, since 66 × 1.5 = 99 falls short and 67 × 1.5 = 100.5 passes.
                data.medicalCastProgress += castSpeed;
                int required = getCastTime(data.medicalCastItem);
                if (data.medicalCastProgress >= required) {
                    completeCast(player, data);
                }
            }
        }

        // ── Blood loss every 5 seconds from all untreated wounds ──
        boolean hasBleedingWound = false;
        // A single untreated wound is enough to count this tick toward the next blood loss.
        for (Wound w : data.wounds) {
            if (!w.isFullyTreated()) {
                hasBleedingWound = true;
                break;
            }
        }

        if (hasBleedingWound) {
            // The accumulator only grows while some wound bleeds and is not reset when bleeding
            // stops, so a fresh wound can trigger its first loss before a full 100 ticks.
            data.bloodLossAccum++;
            if (data.bloodLossAccum >= 100) { // every 5 seconds
                data.bloodLossAccum = 0;
                float totalLoss = 0;
                for (Wound w : data.wounds) {
                    if (!w.isFullyTreated()) {
                        // Loss scales with difficulty: wounds losing 1.0 and 0.5 at diff 1.5 add
                        // up to 2.25 damage in one call.
                        totalLoss += w.getBloodLossPer5Sec() * config.diff();
                    }
                }
                if (totalLoss > 0) {
                    // The flag is raised only for the duration of this damage call. The death
                    // cause stays until outside damage clears it.
                    data.isWoundDamageTick = true;
                    data.vitalwaneDeathCause = "blood_loss";
                    player.method_5643(player.method_48923().method_48830(), totalLoss);
                    data.isWoundDamageTick = false;

                    // Weakened after blood loss
                    applyEffect(player, class_1294.field_5909, 0, 100);
                    // Each loss refreshes two 100-tick, level-one effects, so with steady bleeding
                    // they last until the next loss.
                    applyEffect(player, class_1294.field_5911, 0, 100);
                }
            }
        }

        // ── Infection logic ──
        // Update infection timers per wound
        for (Wound w : data.wounds) {
            if (w.canInfect()) {
                w.infectionTimer++;
                // Once the timer reaches 1200 ticks the wound stays infected and the shared
                // infectionActive flag is raised; in this class only the recovery countdown clears
                // them.
                if (w.infectionTimer >= INFECTION_ONSET_TIME) {
                    w.infected = true;
                    data.infectionActive = true;
                }
            }
        }

        // Wound body-group debuffs
        for (Wound w : data.wounds) {
            if (w.isFullyTreated()) continue;

            // Only untreated wounds debuff; the 40-tick effects are renewed every tick, so they
            // fade about two seconds after the last wound in that group is fully treated.
            switch (w.getBodyGroup()) {
                case HEAD, BODY -> applyEffect(player, class_1294.field_5911, 0, 40);
                case ARMS -> applyEffect(player, class_1294.field_5901, 0, 40);
                case LEGS -> applyEffect(player, class_1294.field_5909, 0, 40);
            }
        }

        // Treated, uninfected wounds are removed after healing for a while
        for (int i = data.wounds.size() - 1; i >= 0; i--) {
            // Walking backwards lets remove(i) run without skipping the wound that shifts into
            // slot i.
            Wound w = data.wounds.get(i);
            if (w.isFullyTreated() && !w.infected) {
                // Any tick where the wound is untreated or infected resets healTimer to 0, so the
                // 1200 ticks must be consecutive.
                w.healTimer++;
                if (w.healTimer >= 1200) { // 1 min of being treated
                    data.wounds.remove(i);
                    // A cast aimed at a later wound follows it down the list.
                    if (i < data.medicalCastTargetWound) data.medicalCastTargetWound--;
                }
            } else {
                w.healTimer = 0;
            }
        }

        // Infection progression
        if (data.infectionActive || data.hasInfectedWound()) {
            // Latches the flag when it was reached only through an infected wound, so symptoms
            // continue even after such wounds are removed.
            data.infectionActive = true;

            // Infected effects
            applyEffect(player, class_1294.field_5909, 0, 40);
            applyEffect(player, class_1294.field_5911, 0, 40);
            applyEffect(player, class_1294.field_5901, 0, 40);
            applyEffect(player, class_1294.field_5903, 0, 40);

            // Fever rises
            if (data.temperature < 38.0f) {
                data.temperature = 38.0f;
            } else if (data.temperature < 42.0f) {
                // About 0.00083 degrees per tick, so one minute (1200 ticks) of infection adds 1.0
                // degree above 38.
                data.temperature += 0.05f / 60.0f; // slowly rises
            }

            // Stamina/thirst drain faster
            data.stamina -= 0.025f * config.diff();
            // Per-tick drain on both stamina and thirst: at diff 1.0 that is 0.5 per second, or 30
            // per minute.
            data.thirst -= 0.025f * config.diff();

            // Check if all wounds are treated to start 2-min recovery
            boolean allTreated = true;
            // With no wounds left the loop keeps allTreated true, so recovery starts on the next
            // infected tick.
            for (Wound w : data.wounds) {
                if (!w.isFullyTreated()) { allTreated = false; break; }
            }
            // The <= 0 check keeps the running countdown from being reset to 2400 on every tick.
            if (allTreated && data.infectionRemainingTimer <= 0) {
                // Start 2-min recovery countdown
                data.infectionRemainingTimer = INFECTION_DURATION_AFTER_TREATMENT;
            }
        }

        // Infection remaining timer (after all wounds treated)
        if (data.infectionRemainingTimer > 0) {
            // Runs even after infectionActive drops; on reaching zero it clears infection on every
            // wound and restarts their onset timers from 0.
            data.infectionRemainingTimer--;
            if (data.infectionRemainingTimer <= 0) {
                // Infection resolved
                data.infectionActive = false;
                for (Wound w : data.wounds) {
                    w.infected = false;
                    w.infectionTimer = 0;
                    if (w.isFullyTreated()) w.treated = true;
                }
            }
        }

        // ── Fracture logic ──
        if (data.fracture && data.splintApplied) {
            // Counts only while splinted; an unsplinted fracture never heals through this block.
            data.fractureHealTimer--;
            if (data.fractureHealTimer <= 0) {
                data.fracture = false;
                data.splintApplied = false;
            }
        }

        // Fracture effects
        if (data.fracture) {
            // Leg fracture: no sprint, no jump
            // Arm fracture: slower arm actions
            switch (data.fractureType) {
                // Amplifier 1 gives level-two effects for LEG and ARM; RIB and any other type get
                // a single level-one effect.
                case LEG -> applyEffect(player, class_1294.field_5909, 1, 40);
                case ARM -> {
                    applyEffect(player, class_1294.field_5901, 1, 40);
                    applyEffect(player, class_1294.field_5911, 1, 40);
                }
                case RIB -> applyEffect(player, class_1294.field_5911, 0, 40);
                default -> applyEffect(player, class_1294.field_5901, 0, 40);
            }
        }

        // ── Particles for wounds ──
        if (player.method_37908() instanceof class_3218 sw) {
            // Chances are per tick: 1 in 20 gives about one puff per second while bleeding, 1 in
            // 30 about one burst every 1.5 seconds while infected.
            boolean bleed = data.wounds.stream().anyMatch(wnd -> !wnd.isFullyTreated());
            if (bleed && RANDOM.nextInt(20) == 0) {
                sw.method_14199(class_2398.field_20534,
                    player.method_23317(), player.method_23318() + 1.2, player.method_23321(), 1, 0.15, 0.2, 0.15, 0.01);
            }
            if (data.hasInfectedWound() && RANDOM.nextInt(30) == 0) {
                sw.method_14199(class_2398.field_11226,
                    player.method_23317(), player.method_23318() + 0.5, player.method_23321(), 3, 0.2, 0.3, 0.2, 0.1);
            }
        }

        // Clamp
        data.clamp();
    }

    /**
     * Maps a cast item name to its base tick count, which tick compares against the float
     * progress; unknown names get 100 ticks.
     */
    public static int getCastTime(String item) {
        return switch (item) {
            case "bandage" -> BANDAGE_CAST;
            case "herbal_ointment" -> OINTMENT_CAST;
            case "antidote" -> ANTIDOTE_CAST;
            case "disinfectant" -> DISINFECTANT_CAST;
            case "arrow_pull" -> ARROW_PULL_CAST;
            case "burn_ointment" -> BURN_OINTMENT_CAST;
            case "splint" -> SPLINT_CAST;
            case "first_aid" -> FIRST_AID_CAST;
            default -> 100;
        };
    }

    /**
     * Applies the pending cast's effect, consumes one item where that applies, then clears the
     * cast and starts the 100-tick cooldown that every start method checks.
     */
    private static void completeCast(class_1657 player, PlayerSurvivalData data) {
        String item = data.medicalCastItem;
        int target = data.medicalCastTargetWound;

        // Splint ignores the target index and changes nothing if the fracture was already splinted
        // or healed during the cast.
        if ("splint".equals(item)) {
            if (data.fracture && !data.splintApplied) {
                data.splintApplied = true;
                data.fractureHealTimer = FRACTURE_HEAL_TIME;
            }
        } else if (target >= 0 && target < data.wounds.size()) {
            Wound w = data.wounds.get(target);
            switch (item) {
                case "arrow_pull" -> {
                    w.arrowPulled = true;
                    // justDidArrowPull is set alongside the wound flag; nothing in this class
                    // clears it.
                    data.justDidArrowPull = true;
                }
                case "disinfectant" -> w.disinfected = true;
                case "herbal_ointment" -> w.ointmentApplied = true;
                case "burn_ointment" -> w.burnOintmentApplied = true;
                case "antidote" -> w.poisonCleansed = true;
                case "bandage" -> {
                    w.bandaged = true;
                    if (w.isFullyTreated()) {
                        w.treated = true;
                    }
                }
                case "first_aid" -> {
                    // Apply ALL at once to this wound
                    w.disinfected = true;
                    w.ointmentApplied = true;
                    w.burnOintmentApplied = true;
                    w.poisonCleansed = true;
                    w.arrowPulled = true;
                    w.bandaged = true;
                    if (w.isFullyTreated()) w.treated = true;
                }
            }
            // Re-checked after every treatment so that a final non-bandage step, such as
            // disinfectant after a bandage, also marks the wound treated.
            if (w.isFullyTreated()) {
                w.treated = true;
            }
        }

        // Consume item
        if (!"arrow_pull".equals(item) && player.method_6115()) {
            class_1268 hand = player.method_6058();
            class_1799 stack = player.method_5998(hand);
            if (!stack.method_7960() && !player.method_7337()) {
                stack.method_7934(1);
            }
            player.method_6075();
        }

        data.cancelMedicalCast();
        // Set after cancelMedicalCast; tick lowers it by one per tick, so the next start call can
        // succeed 100 ticks later.
        data.medicalCooldown = 100; // 5 sec cooldown before next medicine
    }

    /**
     * Builds a class_1293 from the effect, duration and amplifier with all three trailing boolean
     * flags false; callers re-apply every tick to keep the short durations alive.
     */
    private static void applyEffect(class_1657 player,
                                      class_1291 effect,
                                      int amplifier, int duration) {
        player.method_6092(new class_1293(effect, duration, amplifier, false, false, false));
    }

    // ── Wound Creation Methods ──

    /**
     * Called when player takes damage from combat.
     */
    public static void onPlayerDamage(class_1657 player, PlayerSurvivalData data,
                                       class_1282 source, float amount) {
        // A disabled config or a full wound list adds nothing.
        if (!VitalwaneConfig.get().enableWoundInfection) return;

        if (data.wounds.size() >= VitalwaneConfig.get().maxWoundLimit) return;

        // Determine damage type and create appropriate wound
        class_1297 attacker = source.method_5529();
        String sourceName = source.method_5525();

        // Checks run in order and the first match wins, giving at most one wound per hit:
        // fire-type source names come first, so a burning hit from any attacker is a BURN, then
        // attacker type, then the direct source entity.
        if ("lava".equals(sourceName) || "inFire".equals(sourceName)
                || "onFire".equals(sourceName) || "hotFloor".equals(sourceName)) {
            addWound(player, data, Wound.Type.BURN);
            return;
        }

        // Poisonous attacker
        if (attacker instanceof class_1549) {
            addWound(player, data, Wound.Type.POISON);
            return;
        }

        // Bite
        if (attacker instanceof class_1628) {
            addWound(player, data, Wound.Type.BITE);
            return;
        }

        // Pierce (arrows, trident)
        if (source.method_5526() instanceof class_1667
            || source.method_5526() instanceof class_1685) {
            // Uses method_5526 rather than the attacker, so a projectile of either class makes a
            // PIERCE wound whoever fired it, unless the attacker already matched above.
            addWound(player, data, Wound.Type.PIERCE);
            return;
        }

        // Medium hit
        if (attacker instanceof class_1642) {
            addWound(player, data, Wound.Type.HIT);
            return;
        }

        // Bruise
        if (attacker instanceof class_1577) {
            // Damage matching none of these checks leaves the wound list unchanged.
            addWound(player, data, Wound.Type.BRUISE);
        }
    }

    private static void addWound(class_1657 player, PlayerSurvivalData data, Wound.Type type) {
        // Re-checks the limit right before adding.
        if (data.wounds.size() >= VitalwaneConfig.get().maxWoundLimit) return;

        Wound.BodyPart part = pickBodyPart(type);
        Wound wound = new Wound(type, part);
        data.wounds.add(wound);

        // Advancement: first blood
        if (player instanceof class_3222 serverPlayer) {
            // Every new wound on a class_3222 player tries to award the wound_sustained criterion
            // of first_blood; if the advancement is not found, nothing is awarded.
            class_2960 advId =
                new class_2960(Vitalwane.MOD_ID, "survival/first_blood");
            class_161 adv =
                serverPlayer.field_13995.method_3851().method_12896(advId);
            if (adv != null) {
                serverPlayer.method_14236().method_12878(adv, "wound_sustained");
            }
        }
    }

    /**
     * Pick a realistic body part for the wound type.
     */
    private static Wound.BodyPart pickBodyPart(Wound.Type type) {
        // Duplicated entries weight the pick: HIT lists CHEST twice in seven slots (2/7, about
        // 29%), PIERCE and BRUISE give CHEST 3/8, and BITE and POISON give a leg 4/7.
        Wound.BodyPart[] pool;
        switch (type) {
            case HIT -> pool = new Wound.BodyPart[]{
                Wound.BodyPart.LEFT_ARM, Wound.BodyPart.RIGHT_ARM, Wound.BodyPart.LEFT_ARM,
                Wound.BodyPart.RIGHT_ARM, Wound.BodyPart.CHEST, Wound.BodyPart.CHEST, Wound.BodyPart.HEAD
            };
            case PIERCE -> pool = new Wound.BodyPart[]{
                Wound.BodyPart.CHEST, Wound.BodyPart.CHEST, Wound.BodyPart.CHEST,
                Wound.BodyPart.LEFT_ARM, Wound.BodyPart.RIGHT_ARM, Wound.BodyPart.HEAD,
                Wound.BodyPart.LEFT_LEG, Wound.BodyPart.RIGHT_LEG
            };
            case BURN -> pool = new Wound.BodyPart[]{
                Wound.BodyPart.LEFT_ARM, Wound.BodyPart.RIGHT_ARM, Wound.BodyPart.LEFT_ARM,
                Wound.BodyPart.RIGHT_ARM, Wound.BodyPart.CHEST, Wound.BodyPart.CHEST,
                Wound.BodyPart.LEFT_LEG, Wound.BodyPart.RIGHT_LEG, Wound.BodyPart.HEAD
            };
            case BRUISE -> pool = new Wound.BodyPart[]{
                Wound.BodyPart.CHEST, Wound.BodyPart.CHEST, Wound.BodyPart.CHEST,
                Wound.BodyPart.LEFT_ARM, Wound.BodyPart.RIGHT_ARM, Wound.BodyPart.HEAD,
                Wound.BodyPart.LEFT_LEG, Wound.BodyPart.RIGHT_LEG
            };
            case BITE -> pool = new Wound.BodyPart[]{
                Wound.BodyPart.LEFT_LEG, Wound.BodyPart.RIGHT_LEG, Wound.BodyPart.LEFT_LEG,
                Wound.BodyPart.RIGHT_LEG, Wound.BodyPart.LEFT_ARM, Wound.BodyPart.RIGHT_ARM,
                Wound.BodyPart.CHEST
            };
            case POISON -> pool = new Wound.BodyPart[]{
                Wound.BodyPart.LEFT_LEG, Wound.BodyPart.RIGHT_LEG, Wound.BodyPart.LEFT_LEG,
                Wound.BodyPart.RIGHT_LEG, Wound.BodyPart.LEFT_ARM, Wound.BodyPart.RIGHT_ARM,
                Wound.BodyPart.CHEST
            };
            // Any other type picks uniformly over all body parts.
            default -> pool = Wound.BodyPart.values();
        }
        return pool[RANDOM.nextInt(pool.length)];
    }

    /**
     * Called on fall damage — chance of fracture based on height.
     */
    public static void onFallDamage(class_1657 player, PlayerSurvivalData data,
                                     float fallDistance) {
        // Returns early while a fracture exists, so a second fall cannot reroll its type or remove
        // a splint.
        if (!VitalwaneConfig.get().enableWoundInfection) return;
        if (data.fracture) return; // already fractured

        // Each block beyond 5 = +10% chance
        if (fallDistance >= 5.0f) {
            float extraBlocks = fallDistance - 5.0f;
            // Example: 7.5 blocks gives 0.5 + 2.5 × 0.1 = 0.75; 10 blocks or more reaches the 1.0
            // cap; below 5 blocks there is no roll at all.
            float chance = 0.5f + extraBlocks * 0.1f; // 50% at 5, 60% at 6, etc.
            chance = Math.min(1.0f, chance);

            if (RANDOM.nextFloat() < chance) {
                data.fracture = true;
                data.splintApplied = false;
                // The timer starts at 0 and only gets its length when a splint cast completes.
                data.fractureHealTimer = 0;

                // Determine fracture type
                float r = RANDOM.nextFloat();
                // One roll splits the type: 50% LEG, 35% ARM, 15% RIB.
                if (r < 0.5f) {
                    data.fractureType = Wound.FractureType.LEG;
                } else if (r < 0.85f) {
                    data.fractureType = Wound.FractureType.ARM;
                } else {
                    data.fractureType = Wound.FractureType.RIB;
                }
            }
        }
    }

    // ── Medical Usage ──

    public static boolean startBandage(class_1657 player, PlayerSurvivalData data) {
        // Each start method needs the feature enabled and no cooldown, resets progress to 0 and
        // overwrites any cast already running; false means nothing was started.
        if (!VitalwaneConfig.get().enableWoundInfection) return false;
        if (data.medicalCooldown > 0) return false;

        // Find first wound that is not bandaged
        int target = findNextWoundNeeding(data, "bandage");
        if (target < 0) return false;

        data.medicalCastItem = "bandage";
        data.medicalCastProgress = 0;
        data.medicalCastTargetWound = target;
        return true;
    }

    public static boolean startOintment(class_1657 player, PlayerSurvivalData data) {
        if (!VitalwaneConfig.get().enableWoundInfection) return false;
        if (data.medicalCooldown > 0) return false;

        int target = findNextWoundNeeding(data, "herbal_ointment");
        if (target < 0) return false;

        data.medicalCastItem = "herbal_ointment";
        data.medicalCastProgress = 0;
        data.medicalCastTargetWound = target;
        return true;
    }

    public static boolean startDisinfectant(class_1657 player, PlayerSurvivalData data) {
        if (!VitalwaneConfig.get().enableWoundInfection) return false;
        if (data.medicalCooldown > 0) return false;

        // Arrow pull first
        int arrowTarget = findNextWoundNeeding(data, "arrow_pull");
        // A PIERCE wound whose arrow is not yet pulled takes priority and gets an arrow_pull cast
        // instead; disinfectant is only reached once no such wound remains.
        if (arrowTarget >= 0) {
            data.medicalCastItem = "arrow_pull";
            data.medicalCastProgress = 0;
            data.medicalCastTargetWound = arrowTarget;
            return true;
        }

        int target = findNextWoundNeeding(data, "disinfectant");
        if (target < 0) return false;

        data.medicalCastItem = "disinfectant";
        data.medicalCastProgress = 0;
        data.medicalCastTargetWound = target;
        return true;
    }

    public static boolean startSplint(class_1657 player, PlayerSurvivalData data) {
        if (!VitalwaneConfig.get().enableWoundInfection) return false;
        if (data.medicalCooldown > 0) return false;

        if (data.fracture && !data.splintApplied) {
            data.medicalCastItem = "splint";
            data.medicalCastProgress = 0;
            // -1 marks a cast with no wound target; completeCast handles splint before its bounds
            // check.
            data.medicalCastTargetWound = -1;
            return true;
        }
        return false;
    }

    public static boolean startBurnOintment(class_1657 player, PlayerSurvivalData data) {
        if (!VitalwaneConfig.get().enableWoundInfection) return false;
        if (data.medicalCooldown > 0) return false;

        int target = findNextWoundNeeding(data, "burn_ointment");
        if (target < 0) return false;

        data.medicalCastItem = "burn_ointment";
        data.medicalCastProgress = 0;
        data.medicalCastTargetWound = target;
        return true;
    }

    public static boolean startAntidote(class_1657 player, PlayerSurvivalData data) {
        if (!VitalwaneConfig.get().enableWoundInfection) return false;
        if (data.medicalCooldown > 0) return false;

        int target = findNextWoundNeeding(data, "antidote");
        if (target < 0) return false;

        data.medicalCastItem = "antidote";
        data.medicalCastProgress = 0;
        data.medicalCastTargetWound = target;
        return true;
    }

    public static boolean startFirstAid(class_1657 player, PlayerSurvivalData data) {
        if (!VitalwaneConfig.get().enableWoundInfection) return false;
        if (data.medicalCooldown > 0) return false;

        // First aid is only needed if a WOUND exists (not just fractures)
        int target = findNextWoundNeeding(data, "first_aid");
        // Targets the first wound not yet fully treated, whatever its type.
        if (target < 0) return false;

        data.medicalCastItem = "first_aid";
        data.medicalCastProgress = 0;
        data.medicalCastTargetWound = target;
        return true;
    }

    /**
     * Find the first wound that doesn't have a specific treatment applied.
     */
    private static int findNextWoundNeeding(PlayerSurvivalData data, String treatment) {
        // Scans in list order and returns the lowest qualifying index; fully treated wounds are
        // skipped, and an empty list or an unknown treatment name yields -1.
        for (int i = 0; i < data.wounds.size(); i++) {
            Wound w = data.wounds.get(i);
            if (w.isFullyTreated()) continue;

            switch (treatment) {
                case "disinfectant" -> {
                    // BURN and BRUISE wounds never need disinfecting.
                    if (w.type != Wound.Type.BURN && w.type != Wound.Type.BRUISE && !w.disinfected) return i;
                }
                case "herbal_ointment" -> {
                    if ((w.type == Wound.Type.BITE || w.type == Wound.Type.HIT) && !w.ointmentApplied) return i;
                }
                case "burn_ointment" -> {
                    if (w.type == Wound.Type.BURN && !w.burnOintmentApplied) return i;
                }
                case "antidote" -> {
                    if (w.type == Wound.Type.POISON && !w.poisonCleansed) return i;
                }
                case "arrow_pull" -> {
                    if (w.type == Wound.Type.PIERCE && !w.arrowPulled) return i;
                }
                case "bandage" -> { if (!w.bandaged) return i; }
                case "first_aid" -> {
                    return i;
                }
            }
        }
        return -1;
    }


    // ── Restrictions ──

    /**
     * Should sprinting be disabled?
     */
    public static boolean shouldDisableSprint(PlayerSurvivalData data) {
        // Only a LEG fracture blocks sprinting; a splint does not lift it, only the fracture
        // clearing does.
        return data.fracture && data.fractureType == Wound.FractureType.LEG;
    }

    /**
     * Should jumping be disabled?
     */
    public static boolean shouldDisableJump(PlayerSurvivalData data) {
        // Same rule as sprinting: only a LEG fracture blocks jumping, until the fracture clears.
        return data.fracture && data.fractureType == Wound.FractureType.LEG;
    }

    /**
     * Get mining speed multiplier due to fractures.
     */
    public static float getMiningSpeedMultiplier(PlayerSurvivalData data) {
        // ARM halves mining speed; LEG, RIB or any other fracture type gives 0.7; no fracture
        // gives 1.0.
        if (data.fracture && data.fractureType == Wound.FractureType.ARM) return 0.5f;
        if (data.fracture) return 0.7f;
        return 1.0f;
    }
}
