// Stand-in for Minecraft 1.20.1's ArrowEntity (net.minecraft.entity.projectile.ArrowEntity).
package net.minecraft;

public class class_1667 extends class_1297 {
    public class_1667(class_1937 world) {
        super(world);
    }
}
