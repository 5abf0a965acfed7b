/*
 * Handles the antidote's use on the server side only, whenever world.field_9236 is false. Starting
 * use depends on WoundSystem.startAntidote, and the use tick aborts when the cached movement flags
 * show moving, jumping or climbing. Finishing forces an antidote cast to full progress and takes
 * one item, and releasing early cancels any active cast. The movement flags are the ones written
 * by the SurvivalDataManager tick, so they can trail the player by one tick.
 */
package com.yourname.vitalwane.item;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;
import com.yourname.vitalwane.system.WoundSystem;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class AntidoteItem extends class_1792 {
    public AntidoteItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public int method_7881(class_1799 stack) {
        // The same cast time is forced as progress on finish below.
        return WoundSystem.ANTIDOTE_CAST;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        // Returns field_8946, while the other medical items here return field_8953.
        return class_1839.field_8946;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            // When startAntidote refuses, method_6019 is not called and the stack comes back
            // through method_22431.
            if (WoundSystem.startAntidote(user, data)) {
                user.method_6019(hand);
                return class_1271.method_22428(user.method_5998(hand));
            }
        }
        return class_1271.method_22431(user.method_5998(hand));
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            // Checked on every use tick; any one of the three flags cancels both the use and the
            // recorded cast.
            if (data.isMoving || data.isJumping || data.isClimbing) {
                user.method_6075();
                data.cancelMedicalCast();
            }
        }
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            // The item is taken whether or not the active cast is the antidote; progress is forced
            // only when medicalCastItem equals "antidote".
            if (data.medicalCastItem != null && "antidote".equals(data.medicalCastItem)) {
                data.medicalCastProgress = WoundSystem.ANTIDOTE_CAST;
            }
            stack.method_7934(1);
        }
        return stack;
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            if (data.medicalCastItem != null) {
                data.cancelMedicalCast();
            }
        }
    }
}
