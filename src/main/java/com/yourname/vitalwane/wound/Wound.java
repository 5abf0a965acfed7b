/*
 * Represents one wound on a body part, holding its type, location, a set of treatment flags and
 * two timers. The type decides how much blood the wound drains per five seconds, which flags count
 * as full treatment, and whether it can become infected; canInfect builds on isFullyTreated.
 * writeNbt and readNbt round-trip every field through a compound tag keyed by field name, with the
 * enums stored by constant name.
 */
package com.yourname.vitalwane.wound;

import net.minecraft.class_2487;

public class Wound {
    public enum Type { BITE, PIERCE, HIT, BURN, BRUISE, POISON }
    public enum BodyPart { HEAD, CHEST, LEFT_ARM, RIGHT_ARM, LEFT_LEG, RIGHT_LEG }
    /**
     * Coarser grouping of BodyPart; getBodyGroup folds each left and right limb pair into one
     * group.
     */
    public enum BodyGroup { HEAD, BODY, ARMS, LEGS }
    public enum FractureType { NONE, LEG, ARM, RIB }

    public Type type;
    public BodyPart bodyPart;
    public boolean infected;
    public boolean treated;
    public boolean disinfected;
    public boolean ointmentApplied;
    public boolean burnOintmentApplied;
    public boolean bandaged;
    public boolean arrowPulled;
    public boolean poisonCleansed;
    public int infectionTimer;
    public int healTimer;

    public BodyGroup getBodyGroup() {
        return switch (bodyPart) {
            case HEAD -> BodyGroup.HEAD;
            case CHEST -> BodyGroup.BODY;
            case LEFT_ARM, RIGHT_ARM -> BodyGroup.ARMS;
            case LEFT_LEG, RIGHT_LEG -> BodyGroup.LEGS;
        };
    }

    public String getBodyPartName() {
        return switch (bodyPart) {
            case HEAD -> "Head";
            case CHEST -> "Chest";
            case LEFT_ARM -> "Left Arm";
            case RIGHT_ARM -> "Right Arm";
            case LEFT_LEG -> "Left Leg";
            case RIGHT_LEG -> "Right Leg";
        };
    }

    public String getTypeName() {
        return switch (type) {
            case BITE -> "Bite Wound";
            case PIERCE -> "Pierce Wound";
            case HIT -> "Hit Wound";
            case BURN -> "Burn";
            case BRUISE -> "Bruise";
            case POISON -> "Poison Wound";
        };
    }

    /**
     * Only type and part are given; all treatment flags and infectionTimer start false or zero,
     * and healTimer keeps Java's default of zero.
     */
    public Wound(Type type, BodyPart bodyPart) {
        this.type = type;
        this.bodyPart = bodyPart;
        this.infected = false;
        this.treated = false;
        this.disinfected = false;
        this.ointmentApplied = false;
        this.burnOintmentApplied = false;
        this.bandaged = false;
        this.arrowPulled = false;
        this.poisonCleansed = false;
        this.infectionTimer = 0;
    }

    /**
     * Fixed rate per type that ignores every treatment flag; a PIERCE wound at 1.5 per five
     * seconds drains 18 over a minute.
     */
    public float getBloodLossPer5Sec() {
        return switch (type) {
            case BITE -> 1.0f; case PIERCE -> 1.5f; case HIT -> 0.5f;
            case BURN -> 0.8f; case BRUISE -> 0.2f; case POISON -> 0.3f;
        };
    }

    /**
     * Each type needs its own set of flags, and the general treated flag plays no part; a PIERCE
     * wound that is disinfected and bandaged still fails until arrowPulled is set.
     */
    public boolean isFullyTreated() {
        return switch (type) {
            case BITE, HIT -> disinfected && ointmentApplied && bandaged;
            case PIERCE -> arrowPulled && disinfected && bandaged;
            case BURN -> burnOintmentApplied && bandaged;
            case BRUISE -> bandaged;
            case POISON -> poisonCleansed && disinfected && bandaged;
        };
    }

    /**
     * Bruises and burns can never infect; other types can only while not yet infected and not
     * fully treated, so a BITE that is disinfected and bandaged but lacks ointment can still
     * become infected.
     */
    public boolean canInfect() {
        return type != Type.BRUISE && type != Type.BURN && !infected && !isFullyTreated();
    }

    // NBT serialization
    public class_2487 writeNbt() {
        // Keys here must match the ones readNbt reads back; enums are stored by name, so
        // reordering constants keeps saved data readable, but renaming a constant does not.
        class_2487 nbt = new class_2487();
        nbt.method_10582("type", type.name());
        nbt.method_10582("bodyPart", bodyPart.name());
        nbt.method_10556("infected", infected);
        nbt.method_10556("treated", treated);
        nbt.method_10556("disinfected", disinfected);
        nbt.method_10556("ointmentApplied", ointmentApplied);
        nbt.method_10556("burnOintmentApplied", burnOintmentApplied);
        nbt.method_10556("bandaged", bandaged);
        nbt.method_10556("arrowPulled", arrowPulled);
        nbt.method_10556("poisonCleansed", poisonCleansed);
        nbt.method_10569("infectionTimer", infectionTimer);
        nbt.method_10569("healTimer", healTimer);
        return nbt;
    }

    public static Wound readNbt(class_2487 nbt) {
        // valueOf throws IllegalArgumentException if the stored name matches no constant, for
        // example after a rename.
        Type type = Type.valueOf(nbt.method_10558("type"));
        BodyPart part = BodyPart.valueOf(nbt.method_10558("bodyPart"));
        Wound wound = new Wound(type, part);
        wound.infected = nbt.method_10577("infected");
        wound.treated = nbt.method_10577("treated");
        wound.disinfected = nbt.method_10577("disinfected");
        wound.ointmentApplied = nbt.method_10577("ointmentApplied");
        wound.burnOintmentApplied = nbt.method_10577("burnOintmentApplied");
        wound.bandaged = nbt.method_10577("bandaged");
        wound.arrowPulled = nbt.method_10577("arrowPulled");
        wound.poisonCleansed = nbt.method_10577("poisonCleansed");
        wound.infectionTimer = nbt.method_10550("infectionTimer");
        wound.healTimer = nbt.method_10550("healTimer");
        return wound;
    }
}
