// Stand-in for Minecraft 1.20.1's Random (net.minecraft.util.math.random.Random).
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43047() {
        java.util.Random random = new java.util.Random();
        return new class_5819() {
            public int method_43048(int bound) { return random.nextInt(bound); }
            public boolean method_43056() { return random.nextBoolean(); }
            public float method_43057() { return random.nextFloat(); }
            public double method_43058() { return random.nextDouble(); }
        };
    }

    int method_43048(int bound);

    boolean method_43056();

    float method_43057();

    double method_43058();
}
