// Stand-in for Minecraft 1.20.1's BiomeKeys (net.minecraft.world.biome.BiomeKeys).
package net.minecraft;

/**
 * Only these biome keys exist here, far fewer than the game's full list.
 */
public class class_1972 {
    public static final class_5321<class_1959> field_9451 = new class_5321<>("minecraft:plains");
    public static final class_5321<class_1959> field_34470 = new class_5321<>("minecraft:meadow");
    public static final class_5321<class_1959> field_34471 = new class_5321<>("minecraft:grove");
    public static final class_5321<class_1959> field_34472 = new class_5321<>("minecraft:snowy_slopes");
    public static final class_5321<class_1959> field_34474 = new class_5321<>("minecraft:jagged_peaks");
    public static final class_5321<class_1959> field_35115 = new class_5321<>("minecraft:frozen_peaks");
    public static final class_5321<class_1959> field_35117 = new class_5321<>("minecraft:snowy_plains");
    public static final class_5321<class_1959> field_35118 = new class_5321<>("minecraft:sparse_jungle");
    public static final class_5321<class_1959> field_38748 = new class_5321<>("minecraft:mangrove_swamp");
    public static final class_5321<class_1959> field_9417 = new class_5321<>("minecraft:jungle");
    public static final class_5321<class_1959> field_9418 = new class_5321<>("minecraft:deep_frozen_ocean");
    public static final class_5321<class_1959> field_9424 = new class_5321<>("minecraft:desert");
    public static final class_5321<class_1959> field_9435 = new class_5321<>("minecraft:frozen_ocean");
    public static final class_5321<class_1959> field_9440 = new class_5321<>("minecraft:bamboo_jungle");
    public static final class_5321<class_1959> field_9449 = new class_5321<>("minecraft:savanna");
    public static final class_5321<class_1959> field_9453 = new class_5321<>("minecraft:ice_spikes");
    public static final class_5321<class_1959> field_9454 = new class_5321<>("minecraft:snowy_taiga");
    public static final class_5321<class_1959> field_9463 = new class_5321<>("minecraft:frozen_river");
    public static final class_5321<class_1959> field_9471 = new class_5321<>("minecraft:swamp");
    public static final class_5321<class_1959> field_9478 = new class_5321<>("minecraft:snowy_beach");
}
