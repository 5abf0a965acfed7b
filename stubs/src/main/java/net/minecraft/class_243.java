// Stand-in for Minecraft 1.20.1's Vec3d (net.minecraft.util.math.Vec3d).
package net.minecraft;

public class class_243 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);

    public final double field_1352; // x
    public final double field_1351; // y
    public final double field_1350; // z

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public double method_37268() { return field_1352 * field_1352 + field_1350 * field_1350; }
}
