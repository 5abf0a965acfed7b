/*
 * Server-side use flow for the disinfectant, which serves two casts: startDisinfectant decides
 * whether use begins, and the recorded medicalCastItem decides how the use ends. Moving, jumping
 * or climbing cancels the cast. A use with no recorded cast is ended on its first tick, taking one
 * item unless justDidArrowPull is set. On finish, an "arrow_pull" cast is filled to
 * ARROW_PULL_CAST and any other recorded cast to DISINFECTANT_CAST, and one item is taken.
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

public class DisinfectantItem extends class_1792 {
    public DisinfectantItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public int method_7881(class_1799 stack) {
        // Matches the non-arrow finish progress below. An arrow pull finishes early through the
        // no-cast path in the use tick.
        return WoundSystem.DISINFECTANT_CAST;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            if (WoundSystem.startDisinfectant(user, data)) {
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
            if (data.isMoving || data.isJumping || data.isClimbing) {
                user.method_6075();
                data.cancelMedicalCast();
                // Returning keeps the no-cast branch below from also running, and possibly taking
                // an item, on the same tick as a movement cancel, whatever cancelMedicalCast
                // leaves in medicalCastItem.
                return;
            }
            // No cast in progress: stop using, consuming one item unless an arrow pull was just done
            if (data.medicalCastItem == null) {
                // The flag is cleared here, so it spares exactly one item and the next use without
                // a cast consumes as normal.
                if (data.justDidArrowPull) {
                    data.justDidArrowPull = false;
                } else {
                    stack.method_7934(1);
                }
                user.method_6075();
            }
        }
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            // Example: with medicalCastItem "arrow_pull" progress becomes ARROW_PULL_CAST; with
            // "disinfectant" or any other name it becomes DISINFECTANT_CAST; with null it is left
            // alone. One item is taken in all three cases.
            if (data.medicalCastItem != null) {
                // Synchronize progress based on which cast is active
                if ("arrow_pull".equals(data.medicalCastItem)) {
                    data.medicalCastProgress = WoundSystem.ARROW_PULL_CAST;
                } else {
                    data.medicalCastProgress = WoundSystem.DISINFECTANT_CAST;
                }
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
