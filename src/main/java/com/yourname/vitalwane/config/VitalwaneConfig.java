/*
 * Loads, validates and saves the mod's settings as one lazily created instance backed by
 * vitalwane.json in the Fabric config directory. The typed fields read at runtime are transient,
 * so Gson skips them; the file holds three key/value/default lists instead. syncFromArrays copies
 * known keys from the lists into the fields, and syncToArrays rebuilds the lists from the fields.
 * Loading runs sync-from, clamp, sync-to; saving clamps and rebuilds the lists before writing.
 */
package com.yourname.vitalwane.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class VitalwaneConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once, when the class initializes.
     */
    private static final File CONFIG_FILE = new File(
            FabricLoader.getInstance().getConfigDir().toFile(), "vitalwane.json");

    // ===== 内部数组条目类 (Gson 序列化用) =====
    public static class DoubleEntry {
        public double value;
        public double DefaultValue;
        public String key;
        public DoubleEntry() {}
        public DoubleEntry(String key, double value, double def) {
            this.key = key; this.value = value; this.DefaultValue = def;
        }
    }

    public static class IntEntry {
        public int value;
        public int DefaultValue;
        public String key;
        public IntEntry() {}
        public IntEntry(String key, int value, int def) {
            this.key = key; this.value = value; this.DefaultValue = def;
        }
    }

    public static class BooleanEntry {
        public boolean value;
        public boolean DefaultValue;
        public String key;
        public BooleanEntry() {}
        public BooleanEntry(String key, boolean value, boolean def) {
            this.key = key; this.value = value; this.DefaultValue = def;
        }
    }

    public List<DoubleEntry> vitalwane_double = new ArrayList<>();
    public List<IntEntry> vitalwane_int = new ArrayList<>();
    public List<BooleanEntry> vitalwane_boolean = new ArrayList<>();
    public List<Object> vitalwane_list = new ArrayList<>();

    /**
     * Transient, so these values reach the file only through syncToArrays and come back only
     * through syncFromArrays. The initializers here are what a fresh config writes.
     */
    public transient boolean enableStamina = true;
    public transient boolean enableTemperature = true;
    public transient boolean enableThirst = true;
    public transient boolean enableFatigue = true;
    public transient boolean enableWoundInfection = true;
    public transient boolean enableSanity = true;

    /** 全局难度系数（0.5 ~ 2.0） */
    public transient float globalDifficultyMultiplier = 1.0f;
    /** 死亡后是否重置所有生存数值 */
    public transient boolean deathResetAllVitals = true;
    /** 是否禁止牛奶清除模组效果 */
    public transient boolean disableMilkClearModEffects = true;
    /** 医疗施放速度倍率 */
    public transient float medicalCastSpeedMultiplier = 1.0f;
    /** 最大伤口数量上限 */
    public transient int maxWoundLimit = 5;
    /** 环境效果倍率（0.0=关闭） */
    public transient float environmentalEffectMultiplier = 1.0f;

    /**
     * Created on the first get() call and reused afterwards; nothing here rereads the file after
     * that.
     */
    private static VitalwaneConfig instance;

    public static VitalwaneConfig get() {
        if (instance == null) instance = load();
        return instance;
    }

    private static VitalwaneConfig load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                // Gson returns null for an empty file, which falls through to the default path
                // below and overwrites the file.
                VitalwaneConfig config = GSON.fromJson(reader, VitalwaneConfig.class);
                if (config != null) {
                    // Order matters: file values must land in the fields before clamp can bound
                    // them, and the lists are rebuilt afterwards so they hold clamped values. A
                    // file value of 3.0 for global_difficulty_multiplier becomes 2.0 in memory,
                    // but the file keeps 3.0 until save() runs.
                    config.syncFromArrays();
                    config.clamp();
                    config.syncToArrays();
                    return config;
                }
            } catch (IOException e) { e.printStackTrace(); }
        }
        // A missing file ends here: defaults are put into the lists and written to disk at once.
        VitalwaneConfig config = new VitalwaneConfig();
        config.syncToArrays();
        config.save();
        return config;
    }

    public void save() {
        // Clamping before syncToArrays means the written file never holds out-of-range values.
        clamp();
        syncToArrays();
        try {
            // Creates the config directory if it does not exist yet.
            if (!CONFIG_FILE.getParentFile().exists()) CONFIG_FILE.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) { e.printStackTrace(); }
    }

    private void syncFromArrays() {
        // A list set to null in the JSON would break the loops below, so it is replaced with an
        // empty one. A key absent from the JSON keeps the field initializer.
        if (vitalwane_double == null) vitalwane_double = new ArrayList<>();
        if (vitalwane_int == null) vitalwane_int = new ArrayList<>();
        if (vitalwane_boolean == null) vitalwane_boolean = new ArrayList<>();
        if (vitalwane_list == null) vitalwane_list = new ArrayList<>();

        // Unknown keys are ignored. If a key appears more than once, the last entry wins because
        // each match overwrites the field.
        for (DoubleEntry e : vitalwane_double) {
            switch (e.key) {
                case "global_difficulty_multiplier" -> globalDifficultyMultiplier = (float) e.value;
                case "medical_cast_speed_multiplier" -> medicalCastSpeedMultiplier = (float) e.value;
                case "environmental_effect_multiplier" -> environmentalEffectMultiplier = (float) e.value;
            }
        }
        for (IntEntry e : vitalwane_int) {
            if ("max_wound_limit".equals(e.key)) maxWoundLimit = e.value;
        }
        for (BooleanEntry e : vitalwane_boolean) {
            switch (e.key) {
                case "enable_stamina" -> enableStamina = e.value;
                case "enable_temperature" -> enableTemperature = e.value;
                case "enable_thirst" -> enableThirst = e.value;
                case "enable_fatigue" -> enableFatigue = e.value;
                case "enable_wound_infection" -> enableWoundInfection = e.value;
                case "enable_sanity" -> enableSanity = e.value;
                case "death_reset_all_vitals" -> deathResetAllVitals = e.value;
                case "disable_milk_clear_mod_effects" -> disableMilkClearModEffects = e.value;
            }
        }
    }

    /**
     * Clears and rebuilds each list in a fixed order. User-added unknown keys are dropped, and any
     * key missing from the file is restored with the field's current value. The third argument is
     * a fixed default matching the field initializer.
     */
    private void syncToArrays() {
        vitalwane_double.clear();
        vitalwane_double.add(new DoubleEntry("global_difficulty_multiplier", globalDifficultyMultiplier, 1.0));
        vitalwane_double.add(new DoubleEntry("medical_cast_speed_multiplier", medicalCastSpeedMultiplier, 1.0));
        vitalwane_double.add(new DoubleEntry("environmental_effect_multiplier", environmentalEffectMultiplier, 1.0));

        vitalwane_int.clear();
        vitalwane_int.add(new IntEntry("max_wound_limit", maxWoundLimit, 5));

        vitalwane_boolean.clear();
        vitalwane_boolean.add(new BooleanEntry("enable_stamina", enableStamina, true));
        vitalwane_boolean.add(new BooleanEntry("enable_temperature", enableTemperature, true));
        vitalwane_boolean.add(new BooleanEntry("enable_thirst", enableThirst, true));
        vitalwane_boolean.add(new BooleanEntry("enable_fatigue", enableFatigue, true));
        vitalwane_boolean.add(new BooleanEntry("enable_wound_infection", enableWoundInfection, true));
        vitalwane_boolean.add(new BooleanEntry("enable_sanity", enableSanity, true));
        vitalwane_boolean.add(new BooleanEntry("death_reset_all_vitals", deathResetAllVitals, true));
        vitalwane_boolean.add(new BooleanEntry("disable_milk_clear_mod_effects", disableMilkClearModEffects, true));
    }

    private void clamp() {
        // Ranges: difficulty 0.5 to 2.0, cast speed 0.1 to 5.0, wound limit 1 to 20, environment
        // 0.0 to 5.0. For example, max_wound_limit 0 becomes 1 and environmental_effect_multiplier
        // 7.5 becomes 5.0. Booleans need no bounds.
        globalDifficultyMultiplier = Math.max(0.5f, Math.min(2.0f, globalDifficultyMultiplier));
        medicalCastSpeedMultiplier = Math.max(0.1f, Math.min(5.0f, medicalCastSpeedMultiplier));
        maxWoundLimit = Math.max(1, Math.min(20, maxWoundLimit));
        environmentalEffectMultiplier = Math.max(0.0f, Math.min(5.0f, environmentalEffectMultiplier));
    }

    /** 便捷获取当前全局难度 */
    public float diff() { return globalDifficultyMultiplier; }

    /** 便捷获取当前环境效果倍率 */
    public float env() { return environmentalEffectMultiplier; }
}
