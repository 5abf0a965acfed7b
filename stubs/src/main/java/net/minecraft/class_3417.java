// Stand-in for Minecraft 1.20.1's SoundEvents (net.minecraft.sound.SoundEvents).
package net.minecraft;

/**
 * Nine unregistered sounds; Minecraft registers each of its sound events.
 */
public class class_3417 {
    public static final class_3414 field_14726 = new class_3414("entity.player.breath");
    public static final class_3414 field_14736 = new class_3414("entity.witch.ambient");
    public static final class_3414 field_14967 = new class_3414("entity.enderman.stare");
    public static final class_3414 field_15041 = new class_3414("entity.stray.ambient");
    public static final class_3414 field_15088 = new class_3414("entity.zombie.hurt");
    public static final class_3414 field_15170 = new class_3414("entity.spider.ambient");
    public static final class_3414 field_15174 = new class_3414("entity.zombie.ambient");
    public static final class_3414 field_15200 = new class_3414("entity.skeleton.ambient");
    public static final class_3414 field_38068 = new class_3414("entity.warden.heartbeat");
}
