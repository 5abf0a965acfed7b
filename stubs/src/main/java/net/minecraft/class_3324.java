// Stand-in for Minecraft 1.20.1's PlayerManager (net.minecraft.server.PlayerManager).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();
    /** Lines broadcast to everyone. */
    public final List<String> broadcasts = new ArrayList<>();

    public List<class_3222> method_14571() { return players; }

    public class_3222 method_14566(String name) {
        for (class_3222 player : players) {
            if (player.method_5477().getString().equalsIgnoreCase(name)) return player;
        }
        return null;
    }

    /**
     * Ignores overlay and sends to no player; Minecraft delivers to each one.
     */
    public void method_43514(class_2561 message, boolean overlay) {
        broadcasts.add(message.getString());
        System.out.println("[Broadcast] " + message.getString());
    }
}
