// Stand-in for Minecraft 1.20.1's Blocks (net.minecraft.block.Blocks): registered under their vanilla ids.
package net.minecraft;

/**
 * Only the two campfires use another class; the game gives fire, soul fire, lava, ice, frosted
 * ice, snow, magma and powder snow their own block classes too.
 */
public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248());
    public static final class_2248 field_10036 = register("fire", new class_2248());
    public static final class_2248 field_10092 = register("magma_block", new class_2248());
    public static final class_2248 field_10110 = register("frosted_ice", new class_2248());
    public static final class_2248 field_10164 = register("lava", new class_2248());
    public static final class_2248 field_10225 = register("packed_ice", new class_2248());
    public static final class_2248 field_10295 = register("ice", new class_2248());
    public static final class_2248 field_10384 = register("blue_ice", new class_2248());
    public static final class_2248 field_10477 = register("snow", new class_2248());
    public static final class_2248 field_10491 = register("snow_block", new class_2248());
    public static final class_2248 field_17350 = register("campfire", new class_3922());
    public static final class_2248 field_22089 = register("soul_fire", new class_2248());
    public static final class_2248 field_23860 = register("soul_campfire", new class_3922());
    public static final class_2248 field_27879 = register("powder_snow", new class_2248());
    public static final class_2248 field_10340 = register("stone", new class_2248());

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", id), block);
    }
}
