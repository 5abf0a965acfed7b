// Stand-in for Minecraft 1.20.1's Item (net.minecraft.item.Item), with vanilla's defaults for food and other items.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final int maxCount;
    private final class_4174 foodComponent;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.foodComponent = settings.foodComponent;
    }

    @Override
    public class_1792 method_8389() { return this; }

    /** getMaxCount */
    public int method_7882() { return maxCount; }

    /** isFood */
    public boolean method_19263() { return foodComponent != null; }

    public class_4174 method_19264() { return foodComponent; }

    /** A food is eaten when the player can eat it; anything else passes. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (method_19263()) {
            if (user.method_7332(foodComponent.method_19233())) {
                user.method_6019(hand);
                return class_1271.method_22428(stack);
            }
            return class_1271.method_22431(stack);
        }
        return class_1271.method_22430(stack);
    }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
    }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        return method_19263() ? user.method_18866(world, stack) : stack;
    }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
    }

    public class_1839 method_7853(class_1799 stack) {
        return method_19263() ? class_1839.field_8950 : class_1839.field_8952;
    }

    public int method_7881(class_1799 stack) {
        // Snack foods take 16 ticks in the game, not 32 as here.
        return method_19263() ? 32 : 0;
    }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    /** Item.Settings */
    public static class class_1793 {
        protected int maxCount = 64;
        protected class_4174 foodComponent;

        public class_1793 method_19265(class_4174 foodComponent) {
            this.foodComponent = foodComponent;
            return this;
        }
    }
}
