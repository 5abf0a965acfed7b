package com.yourname.vitalwane.item;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;
import com.yourname.vitalwane.system.ThirstSystem;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/**
 * Drunk like the canteen. Thirst and the warm bonus come from ThirstSystem.onDrinkHotWaterBottle,
 * and unlike the canteen one bottle is used up, both on the server only.
 */
public class HotWaterBottleItem extends CanteenItem {

    public HotWaterBottleItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            ThirstSystem.onDrinkHotWaterBottle(serverPlayer, data);
            stack.method_7934(1);
        }
        return stack;
    }
}
