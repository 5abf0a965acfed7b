// Stand-in for Minecraft 1.20.1's ClientPlayerEntity (net.minecraft.client.network.ClientPlayerEntity).
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
    public class_746(class_638 world, UUID uuid, String name) {
        super(world, uuid, name);
    }
}
