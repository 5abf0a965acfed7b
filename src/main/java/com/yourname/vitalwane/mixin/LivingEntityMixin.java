/*
 * Hooks three living-entity methods. For server players only, damage taken, fall damage and hand
 * swings feed the stamina and wound systems. Each hook first drops client calls and non-players,
 * then loads that player's PlayerSurvivalData. Damage marked on the data by
 * isEnvironmentalDamageTick or isWoundDamageTick counts as the mod's own. It gets no stamina or
 * wound reaction and does not break a medical cast.
 */
package com.yourname.vitalwane.mixin;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;
import com.yourname.vitalwane.system.StaminaSystem;
import com.yourname.vitalwane.system.WoundSystem;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Inject(method = "method_5643", at = @At("TAIL"))
    private void vitalwane$onDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object is how a mixin reaches the entity it is woven into.
        class_1309 entity = (class_1309) (Object) this;
        if (entity.method_37908().field_9236) return;
        if (!(entity instanceof class_1657)) return;
        // Only hits the damage call reported as landed go on; when it returns false, nothing here
        // changes.
        if (!cir.getReturnValue()) return;

        if (entity instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);

            // With either flag set, the hit counts as the mod's own damage, so it cannot open new
            // wounds or cost stamina as a fresh outside hit would.
            boolean internalDamage = data.isEnvironmentalDamageTick || data.isWoundDamageTick;
            if (!internalDamage) {
                // A cause set by an earlier hit of the mod must not name this death.
                data.vitalwaneDeathCause = null;
                StaminaSystem.onDamage(serverPlayer, data, amount);
                WoundSystem.onPlayerDamage(serverPlayer, data, source, amount);
            }

            // Any outside hit stops an active medical cast and the item use, so the treatment must
            // be started again.
            if (data.medicalCastItem != null &&
                    !data.isWoundDamageTick &&
                    !data.isEnvironmentalDamageTick) {
                data.cancelMedicalCast();
                serverPlayer.method_6075();
            }
        }
    }

    /**
     * Runs only when the call returned true. RETURN, not TAIL: the damaging branch returns early,
     * and TAIL would see only the last, no-damage return. fallDistance is passed unchanged, and
     * WoundSystem decides what it causes.
     */
    @Inject(method = "method_5747", at = @At("RETURN"))
    private void vitalwane$onFallDamage(float fallDistance, float damageMultiplier,
                                         class_1282 damageSource,
                                         CallbackInfoReturnable<Boolean> cir) {
        class_1309 entity = (class_1309) (Object) this;
        if (entity.method_37908().field_9236) return;
        if (!(entity instanceof class_1657)) return;
        if (!cir.getReturnValue()) return;

        if (entity instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            WoundSystem.onFallDamage(serverPlayer, data, fallDistance);
        }
    }

    @Inject(method = "method_6104", at = @At("HEAD"))
    private void vitalwane$onSwingHand(class_1268 hand, CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;
        if (entity.method_37908().field_9236) return;
        if (!(entity instanceof class_1657)) return;

        if (entity instanceof class_3222 serverPlayer) {
            // Traces 5 blocks from the eyes at tick delta 1.0, ignoring fluids; a hit of type
            // field_1332 ends the hook, so only swings that do not reach that target go on to
            // StaminaSystem.
            class_239 target = serverPlayer.method_5745(5.0, 1.0f, false);
            if (target.method_17783() == class_239.class_240.field_1332) return;

            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            // The stack in the swinging hand is passed on, so the stamina cost can depend on the
            // held tool.
            class_1799 stack = entity.method_5998(hand);
            StaminaSystem.onToolSwing(serverPlayer, data, stack);
        }
    }
}
