package com.yourname.vitalwane.item;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;
import com.yourname.vitalwane.system.ThirstSystem;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/**
 * Drunk like a potion. Thirst and the warm bonus come from ThirstSystem.onDrinkHotWaterBottle, and
 * one bottle is used up, both on the server only.
 */
public class HotWaterBottleItem extends class_1792 {

    public HotWaterBottleItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /** The vanilla drinking time. */
    @Override
    public int method_7881(class_1799 stack) { return 32; }

    @Override
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8946; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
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
