/*
 * Defines a food item whose finish also adjusts survival vitals on the server. FOOD is built with
 * 6 and 0.6F plus method_19240 and method_19242, and use starts eating when method_7332(true)
 * allows it. Finishing adds stamina, fatigue and thirst before handing the stack to the
 * superclass.
 */
package com.yourname.vitalwane.item;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_4174;

public class EnergyBarItem extends class_1792 {
    public static final class_4174 FOOD = new class_4174.class_4175()
            .method_19238(6)
            .method_19237(0.6F)
            .method_19240()
            .method_19242();

    public EnergyBarItem(class_1792.class_1793 settings) {
        super(settings.method_19265(FOOD));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The food is always edible, so method_7332(true) lets it be eaten even at full hunger.
        if (user.method_7332(true)) {
            user.method_6019(hand);
            return class_1271.method_22428(stack);
        } else {
            return class_1271.method_22431(stack);
        }
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            // Example: fatigue 95 becomes min(100, 105) = 100, while stamina and thirst rely on
            // clamp for their upper bound, so stamina 90 reaches 110 and is then clamped.
            data.stamina += 20.0F;
            data.fatigue = Math.min(100.0F, data.fatigue + 10.0F);
            data.thirst += 5.0F;
            data.clamp();
        }
        // The vitals are changed before this call, which receives the same stack and supplies the
        // returned result.
        return super.method_7861(stack, world, user);
    }
}
