// Stand-in for Minecraft 1.20.1's ServerPlayerEntity (net.minecraft.server.network.ServerPlayerEntity).
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    private final class_2985 advancementTracker = new class_2985();
    /** The op level its commands run at (0: no op). */
    public int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, UUID uuid, String name) {
        super(world, uuid, name);
        this.field_13995 = server;
    }

    public class_2985 method_14236() { return advancementTracker; }

    /** A hit that lands reaches this player's copy on its client at once, as the damage packet does: its hurt time. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        boolean hit = super.method_5643(source, amount);
        class_746 local = clientCopy();
        if (hit && local != null) local.field_6235 = field_6235;
        return hit;
    }

    /** An effect that takes hold reaches the client's copy at once, as the effect packet brings it; the client ticks it down itself. */
    @Override
    public boolean method_6092(class_1293 effect) {
        boolean applied = super.method_6092(effect);
        class_746 local = clientCopy();
        if (applied && local != null) {
            local.method_6092(new class_1293(effect.method_5579(), effect.method_5584(), effect.method_5578(), false, true, true));
        }
        return applied;
    }

    /** Each tick the client's copy gets this player's health, as the game's packets bring it. */
    @Override
    public void method_5773() {
        super.method_5773();
        class_746 local = clientCopy();
        if (local != null) local.method_6033(method_6032());
    }

    private class_746 clientCopy() {
        class_746 local = class_310.method_1551().field_1724;
        return local != null && local.method_5667().equals(method_5667()) ? local : null;
    }

    /** interactItem, as ServerPlayerInteractionManager runs it: a cooling item passes, a new stack goes to the hand. */
    public class_1269 interactItem(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (method_7357().method_7904(stack.method_7909())) return class_1269.field_5811;
        class_1271<class_1799> result = stack.method_7909().method_7836(world, this, hand);
        if (result.method_5466() != stack) method_6122(hand, result.method_5466());
        return result.method_5467();
    }
}
