// Stand-in for Minecraft 1.20.1's ParticleTypes (net.minecraft.particle.ParticleTypes).
package net.minecraft;

/**
 * Only these six, never registered, unlike Minecraft's registered particle types.
 */
public class class_2398 {
    public static final class_2400 field_11204 = new class_2400("cloud");
    public static final class_2400 field_11226 = new class_2400("entity_effect");
    public static final class_2400 field_11240 = new class_2400("flame");
    public static final class_2400 field_18306 = new class_2400("falling_water");
    public static final class_2400 field_20534 = new class_2400("dripping_honey");
    public static final class_2400 field_28013 = new class_2400("snowflake");
}
