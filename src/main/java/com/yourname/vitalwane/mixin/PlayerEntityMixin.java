/*
 * Hooks the player's tick, jump, eating and NBT save and load, so that the survival systems can
 * limit movement and keep their data. Sprint and jump are each checked against four systems, and
 * any one of them can block. The jump check runs on both sides: the client reads ClientVitalCache,
 * so it can refuse the jump too, while the jump's stamina cost is charged only on the server.
 * Saving nests the player's PlayerSurvivalData under vitalwane_data. Loading rebuilds a new object
 * from that tag and hands it to SurvivalDataManager by UUID.
 */
package com.yourname.vitalwane.mixin;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;
import com.yourname.vitalwane.network.ClientVitalCache;
import com.yourname.vitalwane.system.FatigueSystem;
import com.yourname.vitalwane.system.SanitySystem;
import com.yourname.vitalwane.system.StaminaSystem;
import com.yourname.vitalwane.system.ThirstSystem;
import com.yourname.vitalwane.system.WoundSystem;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void vitalwane$disableSprintOnTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (player.method_37908().field_9236) return;

        if (player instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            // Checked at the end of every server tick, so sprint is switched off again on each
            // tick while any of the four systems still says no.
            if (StaminaSystem.shouldDisableSprint(data)    ||
                    ThirstSystem.shouldDisableSprint(data)     ||
                    FatigueSystem.shouldDisableSprint(data)    ||
                    WoundSystem.shouldDisableSprint(data)) {
                player.method_5728(false);
            }
        }
    }

    @Inject(method = "method_6043", at = @At("HEAD"), cancellable = true)
    private void vitalwane$onJump(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;

        PlayerSurvivalData data;
        if (player.method_37908().field_9236) {
            // The client reads its cached copy of the data, so the jump can be refused on that
            // side as well.
            data = ClientVitalCache.data;
        } else {
            // On the server, a player that is not a server player leaves before any check, so data
            // is never read for it.
            if (!(player instanceof class_3222 serverPlayer)) return;
            data = SurvivalDataManager.get(serverPlayer);
        }

        if (StaminaSystem.shouldDisableJump(data)  ||
                ThirstSystem.shouldDisableJump(data)   ||
                FatigueSystem.shouldDisableJump(data)  ||
                WoundSystem.shouldDisableJump(data)) {
            // Cancelling at HEAD skips the whole jump, so a refused jump costs no stamina.
            ci.cancel();
            return;
        }

        // Only the server charges stamina for the jump; the client passes the same checks but
        // records nothing.
        if (!player.method_37908().field_9236 && player instanceof class_3222 serverPlayer) {
            StaminaSystem.onJump(player, data);
        }
    }

    /**
     * Runs as food is eaten, on the server only: at HEAD, before method_18866 uses the item up, so
     * the last item of a stack is still seen. A field_20417 stack also counts toward thirst through
     * onDrinkHoneyBottle.
     */
    @Inject(method = "method_18866", at = @At("HEAD"))
    private void vitalwane$onEatFood(class_1937 world, class_1799 stack, CallbackInfoReturnable<class_1799> cir) {
        class_1657 player = (class_1657) (Object) this;
        if (world.field_9236) return;

        if (player instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            StaminaSystem.onEatFood(player, data, stack);
            SanitySystem.onEatFood(player, data, stack.method_7909());

            // Field_20417 stacks call StaminaSystem, SanitySystem and ThirstSystem in turn; every
            // other food calls only the first two.
            if (stack.method_31574(class_1802.field_20417)) {
                ThirstSystem.onDrinkHoneyBottle(player, data);
            }
        }
    }

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void vitalwane$writeVitalsToNbt(class_2487 nbt, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (player.method_37908().field_9236) return;

        if (player instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            // The data gets its own compound so its keys cannot clash with the player's fields in
            // the outer tag.
            class_2487 vitalwaneNbt = new class_2487();
            data.writeNbt(vitalwaneNbt);
            nbt.method_10566("vitalwane_data", vitalwaneNbt);
        }
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void vitalwane$readVitalsFromNbt(class_2487 nbt, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (player.method_37908().field_9236) return;

        if (player instanceof class_3222 serverPlayer) {
            // Without the tag, whatever SurvivalDataManager already holds for this player is kept
            // as it is.
            if (nbt.method_10545("vitalwane_data")) {
                // Reading into a new object, not the one already held, replaces the player's whole
                // entry in a single set call.
                PlayerSurvivalData data = new PlayerSurvivalData();
                data.readNbt(nbt.method_10562("vitalwane_data"));
                // Stored under the player's UUID from method_5667, which is the key the set call
                // takes here.
                SurvivalDataManager.set(serverPlayer.method_5667(), data);
            }
        }
    }
}
