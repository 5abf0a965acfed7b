// Stand-in for Minecraft 1.20.1's PlayerEntity (net.minecraft.entity.player.PlayerEntity).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1657 extends class_1309 {
    private final String name;
    public boolean creative;
    private final class_1702 hungerManager = new class_1702();
    private final class_1661 inventory = new class_1661();
    private final class_1796 itemCooldownManager = new class_1796();
    /** Chat lines sent to this player. */
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world, UUID uuid, String name) {
        super(world, uuid);
        this.name = name;
    }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); }

    public boolean method_7337() { return creative; }

    public class_1702 method_7344() { return hungerManager; }

    public class_1661 method_31548() { return inventory; }

    public class_1796 method_7357() { return itemCooldownManager; }

    public boolean method_7332(boolean ignoreHunger) {
        return creative || ignoreHunger || hungerManager.method_7586() < 20;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.getString());
        System.out.println("[" + name + "] " + message.getString());
    }

    /** A creative player takes no damage. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // The game still lets creative players take damage that bypasses invulnerability, such as
        // falling into the void.
        if (creative) return false;
        return super.method_5643(source, amount);
    }

    @Override
    public void method_6043() {
        super.method_6043();
    }

    @Override
    public class_1799 method_18866(class_1937 world, class_1799 stack) {
        hungerManager.method_7579(stack.method_7909(), stack);
        return super.method_18866(world, stack);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        itemCooldownManager.method_7903();
    }

    @Override
    public void method_5652(class_2487 nbt) {
        // Only these two tags are kept; the game also saves the inventory, abilities and more.
        nbt.method_10548("Health", method_6032());
        nbt.method_10569("foodLevel", hungerManager.method_7586());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Health")) method_6033(nbt.method_10583("Health"));
        if (nbt.method_10545("foodLevel")) hungerManager.method_7580(nbt.method_10550("foodLevel"));
    }
}
