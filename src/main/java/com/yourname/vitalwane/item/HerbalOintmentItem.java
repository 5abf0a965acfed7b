/*
 * Herbal ointment is used over time. On use, WoundSystem.startOintment is asked to begin a cast on
 * the player's PlayerSurvivalData, and the hand is held in use only if it agrees. While held, each
 * server use tick ends both the hand use and the cast if the data flags moving, jumping or
 * climbing. Finishing sets the cast progress to OINTMENT_CAST and takes one item; releasing early
 * cancels the cast. Every effect runs on the server, where the player's data lives.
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

public class HerbalOintmentItem extends class_1792 {

    public HerbalOintmentItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * The cast time, also forced into medicalCastProgress in method_7861, so a finished use ends
     * the cast.
     */
    @Override
    public int method_7881(class_1799 stack) { return WoundSystem.OINTMENT_CAST; }

    @Override
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8953; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // On the client, or for a non-server player, nothing starts, and the final return comes
        // back without the hand set in use.
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            // When startOintment refuses, the hand is never put in use, so no tick, finish or
            // release callbacks follow for this press.
            if (WoundSystem.startOintment(user, data)) {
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
            // Any one of the three flags ends the item use and the cast together, so the use never
            // reaches the finish step and no item is taken.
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
            // Progress is set only when the active cast is the ointment, so a cast begun by
            // another item is left as it is.
            if (data.medicalCastItem != null && "herbal_ointment".equals(data.medicalCastItem)) {
                data.medicalCastProgress = WoundSystem.OINTMENT_CAST;
            }
            // One item is taken even when the cast name did not match; the returned stack is the
            // same object, one smaller.
            stack.method_7934(1);
        }
        return stack;
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Letting go before the cast time ends only the cast; the item stays in the stack.
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            data.cancelMedicalCast();
        }
    }
}
