// Stand-in for Minecraft 1.20.1's VillagerEntity (net.minecraft.entity.passive.VillagerEntity).
package net.minecraft;

public class class_1646 extends class_1309 {
    public class_1646(class_1937 world) {
        super(world);
    }
}
