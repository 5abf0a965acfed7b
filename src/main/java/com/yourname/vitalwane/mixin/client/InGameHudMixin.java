/*
 * Draws the mod's HUD layers at the end of class_329's method_1753 through a Sponge Mixin
 * injection: first VitalsHud, then EnhancedVisuals, then a full-window black tint driven by the
 * cached fatigue value. The tint uses the same thresholds as FatigueSystem.shouldFlickerScreen
 * (20) and shouldDimScreen (40).
 */
package com.yourname.vitalwane.mixin.client;

import com.yourname.vitalwane.client.EnhancedVisuals;
import com.yourname.vitalwane.client.ui.VitalsHud;
import com.yourname.vitalwane.network.ClientVitalCache;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {
    @Inject(method = "method_1753", at = @At("TAIL"))
    private void vitalwane$renderVitalsHud(class_332 context, float tickDelta, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // The fatigue tint is drawn last, after the vitals HUD and the overlays, so it darkens
        // them as well.
        VitalsHud.render(context, client);
        EnhancedVisuals.renderOverlays(context, tickDelta);
        // Add fatigue screen effects
        renderFatigueOverlay(context, client);
    }

    private void renderFatigueOverlay(class_332 context, class_310 client) {
        // No tint is drawn without field_1724, when field_1690.field_1842 is set, or while
        // field_1755 is non-null.
        if (client.field_1724 == null || client.field_1690.field_1842)
            return;
        if (client.field_1755 != null)
            return;
        float fatigue = ClientVitalCache.data.fatigue;
        int screenW = client.method_22683().method_4486();
        int screenH = client.method_22683().method_4502();
        if (fatigue <= 20f) {
            // Heavy flickering — time-based wave mixed with random noise
            long time = client.field_1687 != null ? client.field_1687.method_8510() : System.currentTimeMillis() / 50;
            // The flicker value stays in [0, 1), so alpha stays between 80 and 179. For example, a
            // sine term of 0.5 with noise 0.3 gives 0.5*0.7 + 0.3*0.3 = 0.44, which makes alpha
            // 124. Without a world, the wave follows the wall clock divided by 50.
            double flicker = Math.sin(time * 0.8) * 0.5 + 0.5;
            flicker = flicker * 0.7 + Math.random() * 0.3;
            int alpha = (int) (80 + flicker * 100);
            alpha = Math.min(200, Math.max(60, alpha));
            int color = (alpha << 24) | 0x000000;
            context.method_25294(0, 0, screenW, screenH, color);
        } else if (fatigue <= 40f) {
            // Subtle dimming
            float ratio = (40f - fatigue) / 20f;
            // Alpha rises as fatigue falls. Fatigue 40 gives 20, fatigue 30 gives a ratio of 0.5
            // and so 45, and fatigue just above 20 gives nearly 70.
            int alpha = (int) (20 + ratio * 50);
            int color = (alpha << 24) | 0x000000;
            context.method_25294(0, 0, screenW, screenH, color);
        }
    }

}
