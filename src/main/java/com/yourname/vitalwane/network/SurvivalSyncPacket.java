/*
 * Flattens a player's PlayerSurvivalData into a fresh packet buffer sent under the survival_sync
 * ID, and rebuilds a new PlayerSurvivalData from such a buffer on the other side. The buffer is a
 * plain sequence with no field tags: five floats, three ints, a counted wound list, the fracture
 * state, an optional cast name, the cast progress and the underwater flag. Fields outside that
 * sequence are not sent.
 */
package com.yourname.vitalwane.network;

import com.yourname.vitalwane.Vitalwane;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.wound.Wound;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * Server-to-client sync of the values the client side reads (HUD, vitals screen, effects and the
 * client's jump check). Read order in decode must match write order in encode exactly.
 */
public final class SurvivalSyncPacket {

    public static final class_2960 ID = new class_2960(Vitalwane.MOD_ID, "survival_sync");

    private SurvivalSyncPacket() {}

    public static class_2540 encode(PlayerSurvivalData data) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeFloat(data.stamina);
        buf.writeFloat(data.temperature);
        buf.writeFloat(data.thirst);
        buf.writeFloat(data.fatigue);
        buf.writeFloat(data.sanity);

        buf.writeInt(data.wetTimer);
        buf.writeInt(data.postWaterTimer);
        buf.writeInt(data.hotWaterTempBonusTimer);

        // The count goes first so decode knows how many wound records to read; two wounds give a 2
        // followed by two blocks, each of two enum values and eight booleans.
        buf.writeInt(data.wounds.size());
        for (Wound w : data.wounds) {
            buf.method_10817(w.type);
            buf.method_10817(w.bodyPart);
            buf.writeBoolean(w.infected);
            buf.writeBoolean(w.treated);
            buf.writeBoolean(w.disinfected);
            buf.writeBoolean(w.ointmentApplied);
            buf.writeBoolean(w.burnOintmentApplied);
            buf.writeBoolean(w.bandaged);
            buf.writeBoolean(w.arrowPulled);
            buf.writeBoolean(w.poisonCleansed);
        }
        buf.writeBoolean(data.fracture);
        buf.method_10817(data.fractureType);
        buf.writeBoolean(data.infectionActive);

        // medicalCastItem is null when no cast runs; a flag tells the reader whether a name follows.
        buf.writeBoolean(data.medicalCastItem != null);
        if (data.medicalCastItem != null) buf.method_10814(data.medicalCastItem);
        buf.writeFloat(data.medicalCastProgress);
        buf.writeBoolean(data.isUnderwater);
        return buf;
    }

    public static PlayerSurvivalData decode(class_2540 buf) {
        // Starting from a new default instance means that any field this method does not read,
        // such as splintApplied or infectionRemainingTimer, arrives at its default value.
        PlayerSurvivalData data = new PlayerSurvivalData();
        data.stamina = buf.readFloat();
        data.temperature = buf.readFloat();
        data.thirst = buf.readFloat();
        data.fatigue = buf.readFloat();
        data.sanity = buf.readFloat();

        data.wetTimer = buf.readInt();
        data.postWaterTimer = buf.readInt();
        data.hotWaterTempBonusTimer = buf.readInt();

        int woundCount = buf.readInt();
        for (int i = 0; i < woundCount; i++) {
            // Java evaluates the constructor arguments left to right, so the type is read before
            // the body part, in the same order encode wrote them.
            Wound w = new Wound(buf.method_10818(Wound.Type.class), buf.method_10818(Wound.BodyPart.class));
            w.infected = buf.readBoolean();
            w.treated = buf.readBoolean();
            w.disinfected = buf.readBoolean();
            w.ointmentApplied = buf.readBoolean();
            w.burnOintmentApplied = buf.readBoolean();
            w.bandaged = buf.readBoolean();
            w.arrowPulled = buf.readBoolean();
            w.poisonCleansed = buf.readBoolean();
            data.wounds.add(w);
        }
        data.fracture = buf.readBoolean();
        data.fractureType = buf.method_10818(Wound.FractureType.class);
        data.infectionActive = buf.readBoolean();

        // A false flag means encode wrote no string, so reading one here would shift every later
        // value.
        data.medicalCastItem = buf.readBoolean() ? buf.method_19772() : null;
        data.medicalCastProgress = buf.readFloat();
        data.isUnderwater = buf.readBoolean();
        return data;
    }
}
