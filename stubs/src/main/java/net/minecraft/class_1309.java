// Stand-in for Minecraft 1.20.1's LivingEntity (net.minecraft.entity.LivingEntity): health, status effects, hands and the item-use cycle.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1309 extends class_1297 {
    private float health = 20f;
    public int field_6235; // hurtTime
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;
    private class_1799 activeItemStack = class_1799.field_8037;
    private class_1268 activeHand = class_1268.field_5808;
    private int itemUseTimeLeft;
    private boolean usingItem;
    public boolean handSwinging;
    public boolean sleeping, blocking, climbing;

    public class_1309(class_1937 world, UUID uuid) { super(world, uuid); }

    public class_1309(class_1937 world) { super(world); }

    public float method_6032() { return health; }

    /** setHealth */
    public void method_6033(float health) { this.health = Math.max(0f, Math.min(20f, health)); }

    public boolean method_29504() { return health <= 0f; }

    /** Lowers health and sets the hurt time; a dead entity takes no damage. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // This ignores the source, armor, effects and invulnerability frames that the game checks,
        // so the full amount comes off health.
        if (method_29504()) return false;
        method_6033(health - amount);
        field_6235 = 10;
        return true;
    }

    /** Fall damage past the first three blocks; true when it dealt any. */
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        // Here Jump Boost does not shorten the fall, unlike in the game; a 5.5-block fall at
        // multiplier 1 deals ceil(2.5) = 3.
        int damage = (int) Math.ceil((fallDistance - 3.0F) * damageMultiplier);
        if (damage > 0) {
            method_5643(damageSource, damage);
            return true;
        }
        return false;
    }

    public void method_6104(class_1268 hand) { handSwinging = true; }

    public void method_6043() { velocity = new class_243(velocity.field_1352, 0.42, velocity.field_1350); }

    public boolean method_6039() { return blocking; }

    public boolean method_6101() { return climbing; }

    public boolean method_6113() { return sleeping; }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }

    /** setStackInHand */
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) mainHand = stack; else offHand = stack;
    }

    public class_1799 method_6047() { return mainHand; }

    public class_1799 method_6079() { return offHand; }

    public boolean method_6115() { return usingItem; }

    public class_1268 method_6058() { return activeHand; }

    /** Starts a use of the held stack for its item's use time. */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && !usingItem) {
            activeItemStack = stack;
            activeHand = hand;
            itemUseTimeLeft = stack.method_7909().method_7881(stack);
            usingItem = true;
        }
    }

    /** Ends the use early: the item hears onStoppedUsing. */
    public void method_6075() {
        if (!activeItemStack.method_7960()) {
            activeItemStack.method_7909().method_7840(activeItemStack, world, this, itemUseTimeLeft);
        }
        clearActiveItem();
    }

    private void clearActiveItem() {
        usingItem = false;
        activeItemStack = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }

    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.method_5579());
        if (old == null || effect.method_5578() > old.method_5578()
                || (effect.method_5578() == old.method_5578() && effect.method_5584() > old.method_5584())) {
            effects.put(effect.method_5579(), effect);
            return true;
        }
        return false;
    }

    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }

    public Collection<class_1293> method_6026() { return effects.values(); }

    /** Eating: one item of the stack is used up. */
    public class_1799 method_18866(class_1937 world, class_1799 stack) {
        if (stack.method_19267()) stack.method_7934(1);
        return stack;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (usingItem) {
            if (activeItemStack == method_5998(activeHand)) {
                activeItemStack.method_7909().method_7852(world, this, activeItemStack, itemUseTimeLeft);
                if (--itemUseTimeLeft == 0 && !world.field_9236) {
                    class_1799 result = activeItemStack.method_7909().method_7861(activeItemStack, world, this);
                    if (result != activeItemStack) method_6122(activeHand, result);
                    clearActiveItem();
                }
            } else {
                clearActiveItem();
            }
        }
        // Effects only count down and are dropped at zero; the game also applies each effect's
        // per-tick action, and there a duration of -1 never runs out.
        effects.values().removeIf(e -> !e.tick());
        if (field_6235 > 0) field_6235--;
    }
}
