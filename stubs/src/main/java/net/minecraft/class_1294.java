// Stand-in for Minecraft 1.20.1's StatusEffects (net.minecraft.entity.effect.StatusEffects).
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5909 = new class_1291("slowness", false);
    public static final class_1291 field_5901 = new class_1291("mining_fatigue", false);
    public static final class_1291 field_5911 = new class_1291("weakness", false);
    public static final class_1291 field_5903 = new class_1291("hunger", false);
    public static final class_1291 field_5916 = new class_1291("nausea", false);
    public static final class_1291 field_38092 = new class_1291("darkness", false);
}
