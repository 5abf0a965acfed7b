// Stand-in for Minecraft 1.20.1's SoundEvent (net.minecraft.sound.SoundEvent).
package net.minecraft;

public class class_3414 {
    private final class_2960 id;

    public class_3414(String path) { this.id = new class_2960("minecraft", path); }

    @Override
    public String toString() { return id.toString(); }
}
