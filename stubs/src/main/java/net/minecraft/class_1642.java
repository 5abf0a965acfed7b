// Stand-in for Minecraft 1.20.1's ZombieEntity (net.minecraft.entity.mob.ZombieEntity).
package net.minecraft;

public class class_1642 extends class_1588 {
    public class_1642(class_1937 world) {
        super(world);
    }
}
