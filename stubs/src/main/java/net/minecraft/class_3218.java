// Stand-in for Minecraft 1.20.1's ServerWorld (net.minecraft.server.world.ServerWorld).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        for (int i = 0; i < count; i++) particles.add(particle.toString());
        // Returns count; Minecraft returns how many players received the particles.
        return count;
    }
}
