/*
 * Asks FabricLoader whether mods from a fixed list of ids are loaded and caches each answer. From
 * those answers it builds per-feature flags and a one-time chat warning. SIMILAR_MODS maps each
 * mod id to the feature labels it overlaps; getDetectedConflicts filters that map down to loaded
 * mods, and warnIfConflicts formats the result for a player. Nothing here resets warned once it is
 * set.
 */
package com.yourname.vitalwane.compat;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Mod Compatibility Detector
 * Detects installed mods that might conflict with Vitalwane
 */
public class ModCompatDetector {
    
    // Mods that have similar features (informational)
    private static final Map<String, String[]> SIMILAR_MODS = new HashMap<>();
    static {
        // Ids are matched exactly as written, which is why several mods are listed under two
        // spellings. The label arrays are used only as text in the warning.
        SIMILAR_MODS.put("toughasnails", new String[]{"temperature", "thirst"});
        SIMILAR_MODS.put("cold_sweat", new String[]{"temperature"});
        SIMILAR_MODS.put("cold_sweat_configured", new String[]{"temperature"});
        SIMILAR_MODS.put("dehydration", new String[]{"thirst"});
        SIMILAR_MODS.put("firstaid", new String[]{"wound"});
        SIMILAR_MODS.put("first_aid", new String[]{"wound"});
        SIMILAR_MODS.put("bettercombat", new String[]{"stamina_combat"});
        SIMILAR_MODS.put("better_combat", new String[]{"stamina_combat"});
        SIMILAR_MODS.put("epicfight", new String[]{"stamina_combat"});
        SIMILAR_MODS.put("epic_fight", new String[]{"stamina_combat"});
    }
    
    // Cached results of mod load checks
    private static Map<String, Boolean> loadedCache = null;
    private static boolean warned = false;
    
    /**
     * Check if a mod is loaded
     */
    public static boolean isModLoaded(String modId) {
        // The cache map is created on the first lookup rather than at class load.
        if (loadedCache == null) {
            loadedCache = new HashMap<>();
        }
        // computeIfAbsent asks the loader only the first time an id is seen. Later calls for that
        // id return the cached Boolean.
        return loadedCache.computeIfAbsent(modId, id -> FabricLoader.getInstance().isModLoaded(id));
    }
    
    /**
     * Get list of detected similar/conflicting mods
     */
    public static Map<String, String[]> getDetectedConflicts() {
        // A fresh HashMap is built on each call, so the order of entries, and therefore of the
        // warning lines, is not fixed.
        Map<String, String[]> conflicts = new HashMap<>();
        for (Map.Entry<String, String[]> entry : SIMILAR_MODS.entrySet()) {
            if (isModLoaded(entry.getKey())) {
                conflicts.put(entry.getKey(), entry.getValue());
            }
        }
        return conflicts;
    }
    
    /**
     * Check if temperature should be disabled
     */
    public static boolean shouldDisableTemperature() {
        // These flags only report what is loaded. Each one checks the same ids that SIMILAR_MODS
        // lists for that feature, so toughasnails alone makes both temperature and thirst true.
        return isModLoaded("toughasnails") || 
               isModLoaded("cold_sweat") || 
               isModLoaded("cold_sweat_configured");
    }
    
    /**
     * Check if thirst should be disabled
     */
    public static boolean shouldDisableThirst() {
        return isModLoaded("toughasnails") || 
               isModLoaded("dehydration");
    }
    
    /**
     * Check if wounds should be disabled
     */
    public static boolean shouldDisableWounds() {
        return isModLoaded("firstaid") || 
               isModLoaded("first_aid");
    }
    
    /**
     * Check if a combat mod is installed
     */
    public static boolean hasCombatMod() {
        return isModLoaded("bettercombat") || 
               isModLoaded("better_combat") || 
               isModLoaded("epicfight") || 
               isModLoaded("epic_fight");
    }
    
    /**
     * Warn player about conflicting mods (only once)
     */
    public static void warnIfConflicts(class_3222 player) {
        // warned is set only after a message is actually sent. While no conflicts exist, every
        // call repeats the check, answered from the cache.
        if (warned) return;
        
        Map<String, String[]> conflicts = getDetectedConflicts();
        if (conflicts.isEmpty()) return;
        
        StringBuilder sb = new StringBuilder();
        sb.append(class_124.field_1054).append("[Vitalwane] Detected overlapping survival mods:\n");
        
        for (Map.Entry<String, String[]> entry : conflicts.entrySet()) {
            // Each loaded mod adds one line, such as "  - toughasnails (overlaps: temperature,
            // thirst)", with formatting codes appended through their string form.
            sb.append(class_124.field_1065).append("  - ").append(entry.getKey())
              .append(class_124.field_1080).append(" (overlaps: ")
              .append(String.join(", ", entry.getValue())).append(")\n");
        }
        
        sb.append(class_124.field_1054).append("Consider disabling overlapping systems in Vitalwane config to avoid double-penalty.");
        
        player.method_7353(class_2561.method_43470(sb.toString()), false);
        warned = true;
    }
    
    /**
     * Get recommended companion mods
     */
    public static String[] getRecommendedMods() {
        // A new array is returned on every call, and its ids are not checked against the loader
        // here.
        return new String[]{
            "sodium", "lithium", "ferritecore",  // Performance
            "iris", "jei", "rei", "roughlyenoughitems",  // QoL
            "appleskin", "jade", "hwyla", "waila", "theoneprobe",  // HUD info
            "controlling", "modmenu",  // Management
            "farmerdelight", "farmersdelight",  // Food
            "create", // Tech mod
            "biomesoplenty", "terralith", "traverse",  // Worldgen
            "trinkets", "curios",  // Equipment slots
            "geckolib",  // Animations
            "cloth-config", "cloth_config"  // Config
        };
    }
}
