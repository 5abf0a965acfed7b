// Stand-in for Minecraft 1.20.1's BlockPos (net.minecraft.util.math.BlockPos).
package net.minecraft;

/**
 * Immutable record only; Minecraft's BlockPos also has a mutable subclass.
 */
public record class_2338(int x, int y, int z) {
    /** ofFloored */
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** add */
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }

    /** down */
    public class_2338 method_10074() { return method_10069(0, -1, 0); }

    /** up */
    public class_2338 method_10086(int distance) { return method_10069(0, distance, 0); }
}
