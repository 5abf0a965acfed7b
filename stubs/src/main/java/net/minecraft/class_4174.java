// Stand-in for Minecraft 1.20.1's FoodComponent (net.minecraft.item.FoodComponent).
package net.minecraft;

public class class_4174 {
    private final int hunger;
    private final float saturationModifier;
    private final boolean meat;
    private final boolean alwaysEdible;

    public class_4174(int hunger, float saturationModifier, boolean meat, boolean alwaysEdible) {
        this.hunger = hunger;
        this.saturationModifier = saturationModifier;
        this.meat = meat;
        this.alwaysEdible = alwaysEdible;
    }

    public int method_19230() { return hunger; }

    public float method_19231() { return saturationModifier; }

    public boolean method_19232() { return meat; }

    /** isAlwaysEdible */
    public boolean method_19233() { return alwaysEdible; }

    /** FoodComponent.Builder */
    public static class class_4175 {
        private int hunger;
        private float saturationModifier;
        private boolean alwaysEdible;

        public class_4175 method_19238(int hunger) { this.hunger = hunger; return this; }

        public class_4175 method_19237(float saturationModifier) { this.saturationModifier = saturationModifier; return this; }

        public class_4175 method_19240() { this.alwaysEdible = true; return this; }

        /**
         * Always non-meat, since this builder has no meat setter; Minecraft's builder has meat()
         * and also snack and status effects.
         */
        public class_4174 method_19242() { return new class_4174(hunger, saturationModifier, false, alwaysEdible); }
    }
}
