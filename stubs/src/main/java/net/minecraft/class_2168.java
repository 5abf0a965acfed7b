// Stand-in for Minecraft 1.20.1's ServerCommandSource (net.minecraft.server.command.ServerCommandSource).
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_1297 entity;
    private final int level;

    public class_2168(MinecraftServer server, class_1297 entity, int level) {
        this.server = server;
        this.entity = entity;
        this.level = level;
    }

    public MinecraftServer method_9211() { return server; }

    public class_1297 method_9228() { return entity; }

    public boolean method_9259(int level) { return this.level >= level; }

    /**
     * broadcastToOps is ignored here; the game can also pass the line to other operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        server.commandOutput(feedback.get().getString());
    }

    public void method_9213(class_2561 message) {
        server.commandOutput(message.getString());
    }
}
