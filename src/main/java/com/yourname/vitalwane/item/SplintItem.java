/*
 * A splint is applied over time. On use, WoundSystem.startSplint decides whether a cast may begin
 * on the player's PlayerSurvivalData, and only then is the hand held in use. While it is held,
 * moving, jumping or climbing in the data stops the use and the cast. Finishing writes SPLINT_CAST
 * as the cast progress and takes one splint, and letting go early cancels the cast. Client calls
 * change nothing.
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

public class SplintItem extends class_1792 {

    public SplintItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * The cast time, also written to medicalCastProgress in method_7861, so a finished use ends
     * the cast.
     */
    @Override
    public int method_7881(class_1799 stack) { return WoundSystem.SPLINT_CAST; }

    @Override
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8953; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Client calls and non-server players skip straight to the last return without starting
        // any use.
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            // A refused start leaves the hand free, so none of the later use callbacks run for
            // this click.
            if (WoundSystem.startSplint(user, data)) {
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
            // These flags come from the survival data rather than the entity itself; if any one is
            // set, both the hand use and the medical cast are dropped.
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
            // Only a splint cast gets its progress set; if the data names another item, the
            // progress is left alone.
            if (data.medicalCastItem != null && "splint".equals(data.medicalCastItem)) {
                data.medicalCastProgress = WoundSystem.SPLINT_CAST;
            }
            // The splint is taken whether or not the names matched, and the same stack object is
            // returned with one fewer.
            stack.method_7934(1);
        }
        return stack;
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            // Stopping before the cast time is up cancels the cast and keeps the splint.
            data.cancelMedicalCast();
        }
    }
}
