// Stand-in for Minecraft 1.20.1's SpiderEntity (net.minecraft.entity.mob.SpiderEntity).
package net.minecraft;

public class class_1628 extends class_1588 {
    public class_1628(class_1937 world) {
        super(world);
    }
}
