/*
 * Derives per-player modifier values from the player's Origins origin identifier, reaching that
 * mod only through reflection so this class loads whether or not it is installed. isOriginsLoaded
 * checks once and caches the result along with two reflected methods, and getOriginId depends on
 * those cached methods. applyOriginModifiers writes origin fields into a PlayerSurvivalData, and
 * resetOriginFlags sets the same fields back to neutral values. The apply step writes only the
 * fields of the matched origin and never clears the others.
 */
package com.yourname.vitalwane.compat;

import com.yourname.vitalwane.data.PlayerSurvivalData;

import java.lang.reflect.Method;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;

public class OriginsCompat {

    /**
     * Boxed so that null can mean "not checked yet"; once the first call stores a result, the
     * check is not repeated.
     */
    private static Boolean originsLoaded = null;
    /**
     * Set only when the Origins classes resolve, so it is non-null only while originsLoaded is
     * true; getOriginId reaches it only after that check.
     */
    private static Method getOriginMethod = null;
    private static Method getIdentifierMethod = null;

    public static boolean isOriginsLoaded() {
        if (originsLoaded == null) {
            originsLoaded = FabricLoader.getInstance().isModLoaded("origins");
            if (originsLoaded) {
                try {
                    Class<?> originComponentClass = Class.forName("io.github.apace100.origins.component.OriginComponent");
                    getOriginMethod = originComponentClass.getMethod("getOrigin");
                    Class<?> originClass = Class.forName("io.github.apace100.origins.origin.Origin");
                    getIdentifierMethod = originClass.getMethod("getIdentifier");
                } catch (Exception e) {
                    // Any failed class or method lookup marks the mod as absent, so later calls
                    // skip reflection instead of failing again.
                    originsLoaded = false;
                }
            }
        }
        return originsLoaded;
    }

    /**
     * The provider interface, the component's static KEY and getComponent are looked up again on
     * every call; only getOrigin and getIdentifier come from the cache. Any exception on the way,
     * including a player object that does not implement the provider, returns null.
     */
    public static String getOriginId(class_1657 player) {
        if (!isOriginsLoaded()) return null;
        try {
            Class<?> componentClass = Class.forName("dev.onyxstudios.cca.api.v3.component.ComponentProvider");
            Method getComponentMethod = componentClass.getMethod("getComponent", Class.forName("dev.onyxstudios.cca.api.v3.component.ComponentKey"));
            Class<?> originComponentClass = Class.forName("io.github.apace100.origins.component.OriginComponent");
            Object key = originComponentClass.getField("KEY").get(null);
            Object component = getComponentMethod.invoke(player, key);
            Object origin = getOriginMethod.invoke(component);
            Object id = getIdentifierMethod.invoke(origin);
            // The switch in applyOriginModifiers compares this string directly against labels such
            // as "origins:blaze".
            return id.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each call is an independent pass with no reset of earlier values. Thirst and sanity changes
     * add up per call: 20 calls as an in-water merling add 2.0 thirst, and nothing here caps the
     * total.
     */
    public static void applyOriginModifiers(class_1657 player, PlayerSurvivalData data) {
        if (!isOriginsLoaded()) return;
        String originId = getOriginId(player);
        if (originId == null) return;

        // 根据 originId 决定各种族获得的效果
        switch (originId) {
            // 烈焰人（Blaze）种族的逻辑
            case "origins:blaze":
                data.originHeatResist = 1.0f;
                data.originColdVulnerability = 1.5f;
                data.originFireProof = true;
                break;
                
            // 末影人（Enderian）种族的逻辑
            case "origins:enderian":
                data.originThirstMult = 1.3f;
                data.originWaterBreathing = true;
                break;
                
            // 美人鱼（Merling）种族的逻辑
            case "origins:merling":
                // originThirstMult is written only in the else branch, so in the first branch it
                // keeps whatever value it already had.
                if (player.method_5869() || player.method_5799()) {
                    data.thirst += 0.1f; // 美人鱼在水中时恢复口渴
                } else {
                    data.originThirstMult = 1.5f; // 在空气中时口渴更快
                }
                data.originWaterBreathing = true;
                break;
                
            // 幻翼（Phantom）种族的逻辑
            case "origins:phantom":
                // 白天且不在露天时恢复精神
                if (player.method_37908().method_8530() && !player.method_37908().method_8311(player.method_24515())) {
                    data.sanity += 0.05f;
                // 白天且在露天时消耗精神
                } else if (player.method_37908().method_8530() && player.method_37908().method_8311(player.method_24515())) {
                    data.sanity -= 0.05f;
                }
                break;

            // 猫（Feline）种族的逻辑
            case "origins:feline":
                data.originNoFallDamage = true; // 猫可以免疫摔落伤害
                break;

            // 蜘蛛（Arachnid）种族的逻辑
            case "origins:arachnid":
                data.originClimbNoStamina = true; // 蜘蛛攀爬不消耗体力
                break;

            // 啾啾鸟（Avian）种族的逻辑
            case "origins:avian":
                data.originArmorColdMult = 0.5f; // 啾啾鸟盔甲带来的寒冷影响减半
                break;

            // 潜影螯（Shulk）种族的逻辑
            case "origins:shulk":
                data.originStaminaUseMult = 0.8f; // 潜影螯使用体力更高效
                break;

            // 鞘翅人（Elytrian）种族的逻辑
            case "origins:elytrian":
                // 头顶三格处看不到天空时消耗精神
                if (!player.method_37908().method_8311(player.method_24515().method_10086(3))) {
                    data.sanity -= 0.03f;
                }
                data.originNoFallDamage = true; // 鞘翅人也可以免疫摔落伤害
                break;
                
            // Unmatched ids leave data exactly as it was.
            default:
                // 对其他或未知的种族不做任何特殊效果
                break;
        }
    }

    /**
     * Neutral values are 0 for heat resist, 1 for every multiplier and false for every flag,
     * matching the initializers in PlayerSurvivalData. Thirst and sanity changes already made by
     * applyOriginModifiers are not undone.
     */
    public static void resetOriginFlags(PlayerSurvivalData data) {
        data.originHeatResist = 0f;
        data.originColdVulnerability = 1f;
        data.originThirstMult = 1f;
        data.originStaminaUseMult = 1f;
        data.originArmorColdMult = 1f;
        data.originFireProof = false;
        data.originWaterBreathing = false;
        data.originNoFallDamage = false;
        data.originClimbNoStamina = false;
    }
}
