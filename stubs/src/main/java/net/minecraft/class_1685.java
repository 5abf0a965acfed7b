// Stand-in for Minecraft 1.20.1's TridentEntity (net.minecraft.entity.projectile.TridentEntity).
package net.minecraft;

public class class_1685 extends class_1297 {
    public class_1685(class_1937 world) {
        super(world);
    }
}
