/*
 * Builds eleven medical and survival items as static singletons when the class loads. registerAll
 * then places each one in the item registry under the mod's id, and adds all of them to one
 * creative tab. registerAll only hands over instances that already exist. It is meant to run once,
 * because a second call would register the same ids again. registerRecipes does nothing.
 */
package com.yourname.vitalwane.item;

import com.yourname.vitalwane.Vitalwane;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {

    /**
     * Stack caps: the consumables hold 16, the first aid kit 8, and the thermometer and canteen 1,
     * so each of those two is always a single item.
     */
    public static final class_1792 BANDAGE            = new BandageItem(new FabricItemSettings().maxCount(16));
    public static final class_1792 HERBAL_OINTMENT    = new HerbalOintmentItem(new FabricItemSettings().maxCount(16));
    public static final class_1792 SPLINT             = new SplintItem(new FabricItemSettings().maxCount(16));
    public static final class_1792 DISINFECTANT       = new DisinfectantItem(new FabricItemSettings().maxCount(16));
    public static final class_1792 HOT_WATER_BOTTLE   = new HotWaterBottleItem(new FabricItemSettings().maxCount(16));
    public static final class_1792 THERMOMETER        = new ThermometerItem(new FabricItemSettings().maxCount(1));
    public static final class_1792 CANTEEN            = new CanteenItem(new FabricItemSettings().maxCount(1));
    public static final class_1792 BURN_OINTMENT      = new BurnOintmentItem(new FabricItemSettings().maxCount(16));
    public static final class_1792 ANTIDOTE           = new AntidoteItem(new FabricItemSettings().maxCount(16));
    public static final class_1792 FIRST_AID_KIT      = new FirstAidKitItem(new FabricItemSettings().maxCount(8));
    public static final class_1792 ENERGY_BAR         = new EnergyBarItem(new FabricItemSettings().maxCount(16));

    public static void registerAll() {
        // Each name becomes the path of the registry id. herbal_ointment and splint are also the
        // strings that HerbalOintmentItem and SplintItem compare with medicalCastItem, so renaming
        // one breaks that match.
        register("bandage", BANDAGE);
        register("herbal_ointment", HERBAL_OINTMENT);
        register("splint", SPLINT);
        register("disinfectant", DISINFECTANT);
        register("hot_water_bottle", HOT_WATER_BOTTLE);
        register("thermometer", THERMOMETER);
        register("canteen", CANTEEN);
        register("burn_ointment", BURN_OINTMENT);
        register("antidote", ANTIDOTE);
        register("first_aid_kit", FIRST_AID_KIT);
        register("energy_bar", ENERGY_BAR);

        // The listener runs whenever this creative tab builds its entries, and appends the items
        // in the order written here.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(BANDAGE);
            entries.method_45421(HERBAL_OINTMENT);
            entries.method_45421(SPLINT);
            entries.method_45421(DISINFECTANT);
            entries.method_45421(HOT_WATER_BOTTLE);
            entries.method_45421(THERMOMETER);
            entries.method_45421(CANTEEN);
            entries.method_45421(BURN_OINTMENT);
            entries.method_45421(ANTIDOTE);
            entries.method_45421(FIRST_AID_KIT);
            entries.method_45421(ENERGY_BAR);
        });
    }

    /**
     * Kept as an entry point, but it sets up no recipes in code.
     */
    public static void registerRecipes() {}

    private static void register(String name, class_1792 item) {
        // Ids take the form MOD_ID:name, for example MOD_ID:splint, and registering into
        // field_41178 lets the game find the instance by that id.
        class_2378.method_10230(class_7923.field_41178, new class_2960(Vitalwane.MOD_ID, name), item);
    }
}
