/*
 * Holds one player's survival state: five core vitals, water and weather timers, wounds, fracture
 * and infection state, medical-cast progress, and per-tick flags and accumulators. writeNbt and
 * readNbt persist only the vitals, the three timers, humidity, wind chill, wounds, fracture and
 * infection fields. Everything else stays outside the NBT, and a read leaves it at its current
 * value. OriginsCompat fills the origin fields, clamp bounds the vitals, and resetAllVitals
 * returns the persisted, medical and accumulator state to its starting values.
 */
package com.yourname.vitalwane.data;

import com.yourname.vitalwane.wound.Wound;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2487;
import net.minecraft.class_2499;

public class PlayerSurvivalData {

    // ===== NBT 持久化字段 =====
    public float stamina     = 100f;
    /**
     * The starting values of these vitals match the fallbacks in readNbt and the values set by
     * resetAllVitals; clamp keeps temperature between 27 and 47 and the rest between 0 and 100.
     */
    public float temperature = 37f;
    public float thirst      = 100f;
    public float fatigue     = 100f;
    public float sanity      = 100f;

    /**
     * Unlike the floats, these timers are read back without a presence check.
     */
    public int   wetTimer              = 0;
    public int   postWaterTimer        = 0;
    public int   hotWaterTempBonusTimer = 0;

    public float humidity    = 0f;
    public float windChill   = 0f;

    /**
     * Written and read back in list order, so a reload keeps each wound at the same position.
     */
    public List<Wound>             wounds         = new ArrayList<>();
    public boolean                 fracture       = false;
    public Wound.FractureType      fractureType   = Wound.FractureType.NONE;
    public int                     fractureHealTimer = 0;
    public boolean                 splintApplied  = false;
    public int                     infectionRemainingTimer = 0;
    public boolean                 infectionActive = false;

    /**
     * Not written to NBT, so a reload keeps this object's in-progress cast values and does not
     * restore them from the save. cancelMedicalCast clears all of these except medicalCooldown.
     */
    public String medicalCastItem     = null;
    public float  medicalCastProgress = 0f;
    public int    medicalCastTargetWound = -1;
    public int    medicalCooldown     = 0;

    // ===== 状态帧切换标志（实时计算，不需要 NBT 持久化）=====
    public transient boolean isWoundDamageTick       = false;
    public transient boolean isEnvironmentalDamageTick = false;
    public transient boolean justDidArrowPull        = false;

    // ===== 创造模式保护（实时计算）=====
    public transient class_2487 creativeBackup    = null;
    public transient boolean    wasInCreative     = false;

    // ===== 种族特性标志（实时计算）=====
    public transient float   originHeatResist         = 0f;
    /**
     * The starting values equal those set by OriginsCompat.resetOriginFlags, so a player with no
     * origin behaves as if just reset.
     */
    public transient float   originColdVulnerability  = 1f;
    public transient float   originThirstMult         = 1f;
    public transient float   originStaminaUseMult     = 1f;
    public transient float   originArmorColdMult      = 1f;
    public transient boolean originFireProof          = false;
    public transient boolean originWaterBreathing     = false;
    public transient boolean originNoFallDamage       = false;
    public transient boolean originClimbNoStamina     = false;

    // ===== 死亡原因 =====
    public transient String  vitalwaneDeathCause = null;
    public transient boolean deathMessageSent    = false;

    // ===== 扣血累积器（实时计算）=====
    public float  staminaAccum       = 0f;
    /**
     * Not declared transient, but neither writeNbt nor readNbt touches them; resetAllVitals sets
     * them to zero.
     */
    public float  tempAccum          = 0f;
    public float  thirstAccum        = 0f;
    public float  fatigueAccum       = 0f;
    public int    hpDamageAccum      = 0;
    public int    thirstHpDamageAccum = 0;
    public int    bloodLossAccum     = 0;
    public int    sanityHpAccum      = 0;

    // ===== 战斗/状态标志（实时计算）=====
    public boolean isMoving      = false;
    /**
     * Not persisted and not touched by resetAllVitals.
     */
    public boolean isSprinting   = false;
    public boolean isSwimming    = false;
    public boolean isClimbing    = false;
    public boolean isJumping     = false;
    public boolean isRiding      = false;
    public boolean isUnderwater  = false;
    public boolean isCrouching   = false;
    public boolean wasOnGround   = true;
    public float   fallDistance   = 0f;

    // ===== 睡眠标志 =====
    public boolean wasSleeping = false;

    // ================================================================
    //  NBT 读写
    // ================================================================

    public void writeNbt(class_2487 nbt) {
        // Keys match the field names, and readNbt looks them up by the same strings.
        nbt.method_10548("stamina", stamina);
        nbt.method_10548("temperature", temperature);
        nbt.method_10548("thirst", thirst);
        nbt.method_10548("fatigue", fatigue);
        nbt.method_10548("sanity", sanity);

        nbt.method_10569("wetTimer", wetTimer);
        nbt.method_10569("postWaterTimer", postWaterTimer);
        nbt.method_10569("hotWaterTempBonusTimer", hotWaterTempBonusTimer);

        nbt.method_10548("humidity", humidity);
        nbt.method_10548("windChill", windChill);

        // Each wound serializes itself through Wound.writeNbt, and the entries are gathered into
        // one list under "wounds".
        class_2499 woundList = new class_2499();
        for (Wound w : wounds) {
            woundList.add(w.writeNbt());
        }
        nbt.method_10566("wounds", woundList);
        nbt.method_10556("fracture", fracture);
        // Stored as the enum constant's name so readNbt can rebuild it with valueOf.
        nbt.method_10582("fractureType", fractureType.name());
        nbt.method_10569("fractureHealTimer", fractureHealTimer);
        nbt.method_10556("splintApplied", splintApplied);
        nbt.method_10569("infectionRemainingTimer", infectionRemainingTimer);
        nbt.method_10556("infectionActive", infectionActive);
    }

    public void readNbt(class_2487 nbt) {
        // A missing key falls back to the starting value instead of zero, so a compound lacking
        // "sanity" gives 100.
        this.stamina     = nbt.method_10545("stamina")     ? nbt.method_10583("stamina")     : 100f;
        this.temperature = nbt.method_10545("temperature") ? nbt.method_10583("temperature") : 37f;
        this.thirst      = nbt.method_10545("thirst")      ? nbt.method_10583("thirst")      : 100f;
        this.fatigue     = nbt.method_10545("fatigue")     ? nbt.method_10583("fatigue")     : 100f;
        this.sanity      = nbt.method_10545("sanity")      ? nbt.method_10583("sanity")      : 100f;

        this.wetTimer              = nbt.method_10550("wetTimer");
        this.postWaterTimer        = nbt.method_10550("postWaterTimer");
        this.hotWaterTempBonusTimer = nbt.method_10550("hotWaterTempBonusTimer");

        this.humidity  = nbt.method_10545("humidity")  ? nbt.method_10583("humidity")  : 0f;
        this.windChill = nbt.method_10545("windChill") ? nbt.method_10583("windChill") : 0f;

        // Cleared first so repeated reads do not stack duplicates; when "wounds" is absent, the
        // list stays empty.
        this.wounds.clear();
        if (nbt.method_10545("wounds")) {
            class_2499 woundList = nbt.method_10554("wounds", 10);
            for (int i = 0; i < woundList.size(); i++) {
                this.wounds.add(Wound.readNbt(woundList.method_10602(i)));
            }
        }
        // Read without presence checks, unlike the core vitals.
        this.fracture          = nbt.method_10577("fracture");
        // valueOf throws IllegalArgumentException for a stored name that is not a constant of
        // Wound.FractureType.
        this.fractureType      = nbt.method_10545("fractureType") ? Wound.FractureType.valueOf(nbt.method_10558("fractureType")) : Wound.FractureType.NONE;
        this.fractureHealTimer = nbt.method_10550("fractureHealTimer");
        this.splintApplied     = nbt.method_10577("splintApplied");
        this.infectionRemainingTimer = nbt.method_10550("infectionRemainingTimer");
        this.infectionActive = nbt.method_10577("infectionActive");
    }

    // ================================================================
    //  工具方法
    // ================================================================

    /** 重置所有生存数据（非实时字段） */
    public void resetAllVitals() {
        // Transient flags, origin fields, movement flags, death fields and creativeBackup are left
        // as they are.
        stamina = 100f; temperature = 37f; thirst = 100f;
        fatigue = 100f; sanity = 100f;
        wetTimer = 0; postWaterTimer = 0; hotWaterTempBonusTimer = 0;
        humidity = 0f; windChill = 0f;
        wounds.clear();
        fracture = false; fractureType = Wound.FractureType.NONE;
        fractureHealTimer = 0; splintApplied = false;
        infectionRemainingTimer = 0; infectionActive = false;
        medicalCastItem = null; medicalCastProgress = 0f;
        medicalCastTargetWound = -1; medicalCooldown = 0;
        staminaAccum = 0f; tempAccum = 0f; thirstAccum = 0f; fatigueAccum = 0f;
        hpDamageAccum = 0; thirstHpDamageAccum = 0; bloodLossAccum = 0; sanityHpAccum = 0;
        wasSleeping = false;
    }

    /** 将关键字段夹到合法范围 */
    public void clamp() {
        // Outside values snap to the nearest bound: a temperature of 50 becomes 47 and a thirst of
        // -3 becomes 0. readNbt does not call this, so loaded values stay unbounded until clamp
        // runs.
        stamina     = Math.max(0f, Math.min(100f, stamina));
        temperature = Math.max(27f, Math.min(47f, temperature));
        thirst      = Math.max(0f, Math.min(100f, thirst));
        fatigue     = Math.max(0f, Math.min(100f, fatigue));
        sanity      = Math.max(0f, Math.min(100f, sanity));
    }

    public boolean hasAnyWound() { return !wounds.isEmpty(); }

    public boolean hasInfectedWound() {
        // Returns at the first infected wound and gives false for an empty list; infectionActive
        // is not consulted.
        for (Wound w : wounds) { if (w.infected) return true; }
        return false;
    }

    public int getUntreatedWoundCount() {
        int count = 0;
        // Counts wounds for which isFullyTreated is false, giving 0 when there are no wounds.
        for (Wound w : wounds) { if (!w.isFullyTreated()) count++; }
        return count;
    }

    public void cancelMedicalCast() {
        // Clears the cast without touching medicalCooldown.
        medicalCastItem = null; medicalCastProgress = 0f; medicalCastTargetWound = -1;
    }
}
