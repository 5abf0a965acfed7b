/*
 * Draws a client-side survival status window from the cached vitals in ClientVitalCache.data,
 * which is read fresh on every frame. The window shows the player model, or a flat fallback
 * figure, with a marker per wound, and five vital bars with icons. Below them come a short wound
 * list, an environment line, up to three effect names, a cast progress bar while one runs, and a
 * Config button. Rendering fills woundCircles with the marker positions and then hit-tests the
 * mouse against that same list to pick a tooltip. The window offsets from method_25426 must be set
 * before the first render, because every drawn and clicked position is relative to them.
 */
package com.yourname.vitalwane.client.ui;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.network.ClientVitalCache;
import com.yourname.vitalwane.system.WoundSystem;
import com.yourname.vitalwane.wound.Wound;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_490;
import org.lwjgl.glfw.GLFW;

public class VitalsScreen extends class_437 {
    /**
     * Fixed panel size in pixels; method_25426 centers it, and every bar, label and button
     * position below is an offset from its top-left corner.
     */
    private static final int WINDOW_WIDTH = 176;
    private static final int WINDOW_HEIGHT = 200;

    /**
     * Center x and feet y of the figure, relative to the panel; body-part marker and silhouette
     * offsets are measured upward from MODEL_Y.
     */
    private static final int MODEL_X = 50;
    private static final int MODEL_Y = 130;
    private static final int MODEL_SIZE = 30;

    /**
     * Rebuilt on every render call, so it only ever holds the markers of the frame being drawn;
     * the hover check at the end of rendering reads it.
     */
    private final List<WoundCircle> woundCircles = new ArrayList<>();
    private int guiLeft, guiTop;

    public VitalsScreen() {
        super(class_2561.method_43471("screen.vitalwane.vitals"));
    }

    @Override
    protected void method_25426() {
        // Integer centering, e.g. a width of 400 gives (400 - 176) / 2 = 112.
        guiLeft = (this.field_22789 - WINDOW_WIDTH) / 2;
        guiTop = (this.field_22790 - WINDOW_HEIGHT) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context);

        // Three nested fills, each inset by one more pixel, form a two-pixel border around the
        // panel interior.
        context.method_25294(guiLeft, guiTop, guiLeft + WINDOW_WIDTH, guiTop + WINDOW_HEIGHT, 0xFFC6C6C6);
        context.method_25294(guiLeft + 1, guiTop + 1, guiLeft + WINDOW_WIDTH - 1, guiTop + WINDOW_HEIGHT - 1, 0xFF8B8B8B);
        context.method_25294(guiLeft + 2, guiTop + 2, guiLeft + WINDOW_WIDTH - 2, guiTop + WINDOW_HEIGHT - 2, 0xFFF0F0F0);

        context.method_51439(field_22793, class_2561.method_43471("screen.vitalwane.vitals"), guiLeft + 8, guiTop + 6, 0x404040, false);

        PlayerSurvivalData data = ClientVitalCache.data;

        int modelCenterX = guiLeft + MODEL_X;
        int modelFeetY = guiTop + MODEL_Y;

        // The real player model needs a client and a player; when either is absent, or drawing it
        // throws, the flat silhouette is drawn at the same anchor so the wound markers still line
        // up.
        if (field_22787 != null && field_22787.field_1724 != null) {
            try {
                class_490.method_2486(context, modelCenterX, modelFeetY, MODEL_SIZE, 0, 0, field_22787.field_1724);
            } catch (Exception e) {
                drawPlayerSilhouette(context, modelCenterX, modelFeetY);
            }
        } else {
            drawPlayerSilhouette(context, modelCenterX, modelFeetY);
        }

        // Cleared first so markers from the previous frame cannot catch the mouse.
        woundCircles.clear();
        // Wounds on the same body part get identical coordinates, so their markers overlap and the
        // earliest one in the list wins the hover test.
        for (Wound wound : data.wounds) {
            int[] pos = getBodyPartPosition(wound.bodyPart, modelCenterX, modelFeetY);
            int cx = pos[0];
            int cy = pos[1];

            woundCircles.add(new WoundCircle(wound, cx, cy));
            drawWoundCircle(context, cx, cy, wound);
        }

        // The fracture marker is drawn whether or not wounds exist, at the left-leg height just
        // beside the figure's center.
        if (data.fracture) {
            int fx = modelCenterX - 10;
            int fy = modelFeetY - 12;
            context.method_25294(fx - 4, fy - 4, fx + 4, fy + 4, 0xFFFF0000);
            context.method_51433(field_22793, "!", fx - 1, fy - 3, 0xFFFFFFFF, true);
        }

        // Bars stack 20 pixels apart in the right half of the panel, and each label sits 9 pixels
        // above its bar.
        int barX = guiLeft + 88;
        int barY = guiTop + 18;
        int barWidth = 80;
        int barHeight = 10;
        int spacing = 20;

        // The stamina, thirst, fatigue and sanity bars all treat 100 as full; only temperature is
        // shifted and scaled.
        renderVitalBar(context, barX, barY, barWidth, barHeight, data.stamina, 100,
                getStaminaColor(data.stamina),
                new class_1799(class_1802.field_8370), "STA", String.valueOf((int) data.stamina));

        // Temperature bar spans 27..47 degrees
        renderVitalBar(context, barX, barY + spacing, barWidth, barHeight, data.temperature - 27.0f, 20,
                getTemperatureColor(data.temperature),
                new class_1799(class_1802.field_8894), "TMP", (int) data.temperature + "C");

        // The thirst icon is built as a potion-bearing stack instead of a plain item.
        class_1799 waterBottle = class_1844.method_8061(new class_1799(class_1802.field_8574), class_1847.field_8991);
        renderVitalBar(context, barX, barY + spacing * 2, barWidth, barHeight, data.thirst, 100,
                getThirstColor(data.thirst),
                waterBottle, "THR", String.valueOf((int) data.thirst));

        renderVitalBar(context, barX, barY + spacing * 3, barWidth, barHeight, data.fatigue, 100,
                getFatigueColor(data.fatigue),
                new class_1799(class_1802.field_8557), "FAT", String.valueOf((int) data.fatigue));

        renderVitalBar(context, barX, barY + spacing * 4, barWidth, barHeight, data.sanity, 100,
                getSanityColor(data.sanity),
                new class_1799(class_1802.field_8449), "SAN", String.valueOf((int) data.sanity));

        // The text list starts just under the figure's feet and is chosen three ways: wounds
        // first, then fracture alone, then no injuries.
        int woundListY = guiTop + MODEL_Y + 8;
        if (!data.wounds.isEmpty()) {
            context.method_51433(field_22793, "Wounds (" + data.wounds.size() + "):", guiLeft + 8, woundListY, 0x404040, false);
            woundListY += 10;
            // At most three wounds are listed, and each row moves down 9 pixels.
            for (int i = 0; i < Math.min(3, data.wounds.size()); i++) {
                Wound w = data.wounds.get(i);
                String typeName = switch(w.type) {
                    case BITE -> "Bite"; case PIERCE -> "Pierce"; case HIT -> "Hit";
                    case BURN -> "Burn"; case BRUISE -> "Bruise"; case POISON -> "Poison";
                };
                // Infected outranks treated, so an infected wound that was treated still reads
                // INFECTED; the marker and tooltip use the same order.
                String status = w.infected ? "INFECTED" : (w.treated ? "Healing" : "Untreated");
                int statusColor = w.infected ? 0xFFFF0000 : (w.treated ? 0xFF808080 : 0xFFFFAA00);
                context.method_51433(field_22793, typeName + " (" + w.getBodyPartName() + ")", guiLeft + 8, woundListY, 0x404040, false);
                context.method_51433(field_22793, status, guiLeft + 70, woundListY, statusColor, false);
                woundListY += 9;
            }
            // With five wounds this prints "+2 more...", the count left after the three listed
            // rows.
            if (data.wounds.size() > 3) {
                context.method_51433(field_22793, "+" + (data.wounds.size() - 3) + " more...", guiLeft + 8, woundListY, 0x808080, false);
            }
        } else if (data.fracture) {
            // Reached only when there are no wounds, so a fracture alongside wounds shows only as
            // the red marker on the figure.
            context.method_51433(field_22793, "Fractured (splint needed)", guiLeft + 8, woundListY, 0xFFFF8800, false);
        } else {
            context.method_51433(field_22793, "No injuries", guiLeft + 8, woundListY, 0xFF00AA00, false);
        }

        int envY = guiTop + WINDOW_HEIGHT - 26;
        String envStatus = getEnvironmentalStatus(data);
        // Timers are divided by 20 with integer division, e.g. a wetTimer of 130 prints "wet 6s";
        // a suffix is added for each timer above zero.
        if (data.wetTimer > 0) envStatus += " (wet " + (data.wetTimer / 20) + "s)";
        if (data.postWaterTimer > 0) envStatus += " (chill " + (data.postWaterTimer / 20) + "s)";
        if (data.hotWaterTempBonusTimer > 0) envStatus += " (warm+" + (data.hotWaterTempBonusTimer / 20) + "s)";
        context.method_51433(field_22793, "Env: " + envStatus, guiLeft + 8, envY, 0x404040, false);

        if (field_22787 != null && field_22787.field_1724 != null) {
            // The player's effects are copied into a new list before the loop walks it.
            List<class_1293> effects = new ArrayList<>(field_22787.field_1724.method_6026());
            if (!effects.isEmpty()) {
                int debuffY = envY + 12;
                StringBuilder sb = new StringBuilder("Debuffs: ");
                int count = 0;
                for (class_1293 eff : effects) {
                    // Effects for which method_5579().method_5573() is true are skipped and are
                    // not counted toward the three shown.
                    if (eff.method_5579().method_5573()) continue;
                    // The ellipsis is appended only when a fourth counted effect is actually
                    // reached, not just because more entries exist.
                    if (count >= 3) { sb.append("..."); break; }
                    if (count > 0) sb.append(", ");
                    sb.append(eff.method_5579().method_5560().getString());
                    // A level of 0 adds no number and higher levels print one more than stored,
                    // e.g. 1 shows as "2".
                    if (eff.method_5578() > 0) sb.append(" ").append(eff.method_5578() + 1);
                    count++;
                }
                if (count > 0) {
                    context.method_51433(field_22793, sb.toString(), guiLeft + 8, debuffY, 0xAA0000, false);
                }
            }
        }

        if (data.medicalCastItem != null) {
            int castY = guiTop + WINDOW_HEIGHT - 10;
            String castName = data.medicalCastItem;
            // Ticks needed per cast item, the same count WoundSystem completes the cast at.
            int required = WoundSystem.getCastTime(castName);
            // The fraction of the cast done; the fill below is 150 pixels wide at 1.0, so 0.5
            // draws 75 pixels.
            float progress = data.medicalCastProgress / required;
            context.method_51433(field_22793, "Applying " + castName + "...", guiLeft + 8, castY - 8, 0x404040, false);
            context.method_25294(guiLeft + 8, castY, guiLeft + 160, castY + 4, 0xFF000000);
            context.method_25294(guiLeft + 9, castY + 1, guiLeft + 9 + (int)(150 * progress), castY + 3, 0xFF00AA00);
        }

        // The button rectangle here must match the hit box computed in method_25402.
        int btnX = guiLeft + WINDOW_WIDTH - 46;
        int btnY = guiTop + WINDOW_HEIGHT - 14;
        context.method_25294(btnX, btnY, btnX + 38, btnY + 10, 0xFF8B8B8B);
        context.method_25294(btnX + 1, btnY + 1, btnX + 37, btnY + 9, 0xFFD0D0D0);
        context.method_51433(field_22793, "Config", btnX + 4, btnY + 2, 0x404040, false);

        // The hover test runs after everything else is drawn so the tooltip lands on top; its 11
        // by 11 box matches the drawn marker, edges inclusive.
        for (WoundCircle wc : woundCircles) {
            if (mouseX >= wc.x - 5 && mouseX <= wc.x + 5 && mouseY >= wc.y - 5 && mouseY <= wc.y + 5) {
                renderWoundTooltip(context, wc.wound, mouseX, mouseY);
                break;
            }
        }

        // The base rendering runs only after all the custom drawing above.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * The fallback figure matches the marker offsets: the head spans 56 to 44 pixels above the
     * feet, the torso and arms 44 to 24, and the legs the last 24.
     */
    private void drawPlayerSilhouette(class_332 context, int cx, int feetY) {
        int skin = 0xFFE0AC69;
        int shirt = 0xFF00AAAA;
        int pants = 0xFF3333AA;
        context.method_25294(cx - 6, feetY - 56, cx + 6, feetY - 44, skin);
        context.method_25294(cx - 7, feetY - 44, cx + 7, feetY - 24, shirt);
        context.method_25294(cx - 11, feetY - 44, cx - 7, feetY - 24, shirt);
        context.method_25294(cx + 7, feetY - 44, cx + 11, feetY - 24, shirt);
        context.method_25294(cx - 7, feetY - 24, cx - 1, feetY, pants);
        context.method_25294(cx + 1, feetY - 24, cx + 7, feetY, pants);
    }

    /**
     * Returns {x, y} marker centers; the arms sit at ±12, just outside the silhouette's arm edge
     * at ±11, and the legs at ±5 inside their columns.
     */
    private int[] getBodyPartPosition(Wound.BodyPart part, int cx, int feetY) {
        return switch (part) {
            case HEAD -> new int[]{cx, feetY - 50};
            case CHEST -> new int[]{cx, feetY - 34};
            case LEFT_ARM -> new int[]{cx - 12, feetY - 34};
            case RIGHT_ARM -> new int[]{cx + 12, feetY - 34};
            case LEFT_LEG -> new int[]{cx - 5, feetY - 12};
            case RIGHT_LEG -> new int[]{cx + 5, feetY - 12};
        };
    }

    /**
     * The color follows the list's status rule, infected before treated, under an outer edge and a
     * small center dot.
     */
    private void drawWoundCircle(class_332 context, int cx, int cy, Wound wound) {
        int color;
        if (wound.infected) color = 0xFFFF0000;
        else if (wound.treated) color = 0xFF808080;
        else color = 0xFFFFAA00;

        context.method_25294(cx - 5, cy - 5, cx + 5, cy + 5, 0xFF000000);
        context.method_25294(cx - 4, cy - 4, cx + 4, cy + 4, color);
        context.method_25294(cx - 1, cy - 1, cx + 1, cy + 1, 0xFFFFFFFF);
    }

    /**
     * Builds the tooltip lines in order: name, location, status, blood loss, then numbered
     * treatment steps, and an infection note at the end when infected.
     */
    private void renderWoundTooltip(class_332 context, Wound wound, int mouseX, int mouseY) {
        List<class_2561> lines = new ArrayList<>();
        String typeName = switch(wound.type) {
            case BITE -> "Bite Wound"; case PIERCE -> "Pierce Wound"; case HIT -> "Hit Wound";
            case BURN -> "Burn"; case BRUISE -> "Bruise"; case POISON -> "Poison Wound";
        };
        String status = wound.infected ? "INFECTED" : (wound.treated ? "Healing" : "Untreated");
        class_124 statusColor = wound.infected ? class_124.field_1061 : (wound.treated ? class_124.field_1080 : class_124.field_1065);

        lines.add(class_2561.method_43470(typeName).method_27695(class_124.field_1067, class_124.field_1068));
        lines.add(class_2561.method_43470("Location: " + wound.getBodyPartName()).method_27692(class_124.field_1080));
        lines.add(class_2561.method_43470("Status: " + status).method_27692(statusColor));
        lines.add(class_2561.method_43470("Blood loss: " + wound.getBloodLossPer5Sec() + " HP / 5s").method_27692(class_124.field_1061));
        lines.add(class_2561.method_43470(""));
        lines.add(class_2561.method_43470("Treatment:").method_27692(class_124.field_1075));

        // The arrow step is listed only while the arrow is still in, yet the disinfectant step
        // after it stays numbered 2 for pierce wounds either way.
        if (wound.type == Wound.Type.PIERCE && !wound.arrowPulled) {
            lines.add(class_2561.method_43470("  1. Pull arrow (1s)").method_27692(getStepColor(wound.arrowPulled)));
        }
        lines.add(class_2561.method_43470("  " + (wound.type == Wound.Type.PIERCE ? "2" : "1") + ". Disinfectant (5s)").method_27692(getStepColor(wound.disinfected)));

        // Pierce wounds list no ointment step, so their bandage keeps the number 3 and the
        // sequence skips from disinfectant to bandage.
        if (wound.type != Wound.Type.PIERCE) {
            lines.add(class_2561.method_43470("  2. Herbal Ointment (3s)").method_27692(getStepColor(wound.ointmentApplied)));
            lines.add(class_2561.method_43470("  3. Bandage (5s)").method_27692(getStepColor(wound.bandaged)));
        } else {
            lines.add(class_2561.method_43470("  3. Bandage (5s)").method_27692(getStepColor(wound.bandaged)));
        }

        if (wound.infected) {
            lines.add(class_2561.method_43470(""));
            lines.add(class_2561.method_43470("Infection: full treatment needed,").method_27692(class_124.field_1061));
            lines.add(class_2561.method_43470("then 2 min recovery").method_27692(class_124.field_1061));
        }

        context.method_51434(field_22793, lines, mouseX, mouseY);
    }

    /**
     * Finished steps and open steps each get one fixed format, so progress shows by color alone.
     */
    private class_124 getStepColor(boolean done) {
        return done ? class_124.field_1060 : class_124.field_1080;
    }

    /**
     * The item icon sits 14 pixels left of the bar and the label above it; the fill is value/max
     * of the inner width, and the value text is centered over it.
     */
    private void renderVitalBar(class_332 context, int x, int y, int width, int height,
                                float value, float max, int color, class_1799 icon,
                                String label, String valueStr) {
        context.method_51427(icon, x - 14, y - 2);
        context.method_51433(field_22793, label, x, y - 9, 0x606060, false);
        context.method_25294(x, y, x + width, y + height, 0xFF000000);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF303030);
        // Clamping keeps out-of-range values inside the bar, e.g. a temperature of 50 gives 23/20
        // and is pinned to full, while below 27 the bar shows empty.
        float ratio = Math.max(0, Math.min(1, value / max));
        int fillWidth = (int)((width - 2) * ratio);
        if (fillWidth > 0) {
            context.method_25294(x + 1, y + 1, x + 1 + fillWidth, y + height - 1, color);
        }
        // Centering uses the rendered text width, e.g. a 12-pixel string on the 80-pixel bar
        // starts 34 pixels in.
        int textWidth = field_22793.method_1727(valueStr);
        context.method_51433(field_22793, valueStr, x + (width - textWidth) / 2, y + 1, 0xFFFFFF, true);
    }

    /**
     * Red and green shift linearly with stamina, e.g. 75 gives r = 63, g = 191, that is
     * 0xFF3FBF00; values above 100 would push the channels out of range.
     */
    private int getStaminaColor(float stamina) {
        float ratio = stamina / 100f;
        int r = (int)(255 * (1 - ratio));
        int g = (int)(255 * ratio);
        return 0xFF000000 | (r << 16) | (g << 8);
    }

    /**
     * Only two thresholds, inclusive at both ends: at or below 34 and at or above 40 each pick a
     * fixed color, and everything between picks the third.
     */
    private int getTemperatureColor(float temp) {
        if (temp <= 34) return 0xFF0088FF;
        if (temp >= 40) return 0xFFFF4400;
        return 0xFF00AA00;
    }

    /**
     * Above half, only the blue channel is set: 180 + 75 * ratio, e.g. 80 gives 240.
     */
    private int getThirstColor(float thirst) {
        float ratio = thirst / 100f;
        if (ratio > 0.5f) {
            int b = (int)(180 + 75 * ratio);
            return 0xFF000000 | b;
        }
        // At or below half, red grows as thirst falls: 25 gives r = 127, exactly 50 gives 0, and 0
        // gives 255.
        int r = (int)(255 * (1 - ratio * 2));
        return 0xFF000000 | (r << 16);
    }

    /**
     * Fatigue uses one fixed color above half and the same falling red ramp as thirst at or below
     * it.
     */
    private int getFatigueColor(float fatigue) {
        float ratio = fatigue / 100f;
        if (ratio > 0.5f) return 0xFF9632B4;
        int r = (int)(255 * (1 - ratio * 2));
        return 0xFF000000 | (r << 16);
    }

    /**
     * Sanity uses the same split as fatigue, with its own fixed color above half.
     */
    private int getSanityColor(float sanity) {
        float ratio = sanity / 100f;
        if (ratio > 0.5f) return 0xFF00B4C8;
        int r = (int)(255 * (1 - ratio * 2));
        return 0xFF000000 | (r << 16);
    }

    /**
     * Checks run in order and the first match wins, so any temperature band hides Wet and
     * Underwater, and Wet hides Underwater.
     */
    private String getEnvironmentalStatus(PlayerSurvivalData data) {
        if (data.temperature >= 45) return "Overheated!";
        if (data.temperature >= 42) return "Hot";
        if (data.temperature <= 29) return "Freezing!";
        if (data.temperature <= 33) return "Cold";
        // The caller still appends the wet timer suffix, so this case prints, e.g., "Wet (wet
        // 6s)".
        if (data.wetTimer > 0) return "Wet";
        if (data.isUnderwater) return "Underwater";
        return "Normal";
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape or V closes the screen and consumes the event. All other keys go to the default
        // handling.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == GLFW.GLFW_KEY_V) { method_25419(); return true; }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int btnX = guiLeft + WINDOW_WIDTH - 46;
        int btnY = guiTop + WINDOW_HEIGHT - 14;
        // Inclusive bounds, the same box that is drawn in render; a click inside is consumed even
        // when no message is sent.
        if (mouseX >= btnX && mouseX <= btnX + 38 && mouseY >= btnY && mouseY <= btnY + 10) {
            if (field_22787 != null) {
                field_22787.field_1724.method_7353(
                        class_2561.method_43470("VitalWane config: edit config/vitalwane.json in the game folder")
                                .method_27692(class_124.field_1054), false);
            }
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Pairs a wound with the marker center drawn for it in the current frame, for the hover test.
     */
    private record WoundCircle(Wound wound, int x, int y) {}
}
