// Stand-in for Minecraft 1.20.1's Items (net.minecraft.item.Items): registered under their vanilla ids, foods with vanilla values.
package net.minecraft;

/**
 * Every entry here is a plain item that stacks to 64, whereas the game uses its own classes for
 * block items, armor, potions, buckets and stews, and stacks cake, the lava bucket, armor, potions
 * and stews to 1 and honey bottles to 16.
 */
public class class_1802 {
    public static final class_1792 field_8162 = register("air", null);
    public static final class_1792 field_16539 = register("lantern", null);
    public static final class_1792 field_17346 = register("campfire", null);
    public static final class_1792 field_17534 = register("cake", null);
    public static final class_1792 field_22016 = register("soul_lantern", null);
    public static final class_1792 field_8810 = register("torch", null);
    public static final class_1792 field_8187 = register("lava_bucket", null);
    public static final class_1792 field_8267 = register("leather_helmet", null);
    public static final class_1792 field_8577 = register("leather_chestplate", null);
    public static final class_1792 field_8570 = register("leather_leggings", null);
    public static final class_1792 field_8370 = register("leather_boots", null);
    public static final class_1792 field_8283 = register("chainmail_helmet", null);
    public static final class_1792 field_8873 = register("chainmail_chestplate", null);
    public static final class_1792 field_8218 = register("chainmail_leggings", null);
    public static final class_1792 field_8313 = register("chainmail_boots", null);
    public static final class_1792 field_8862 = register("golden_helmet", null);
    public static final class_1792 field_8678 = register("golden_chestplate", null);
    public static final class_1792 field_8416 = register("golden_leggings", null);
    public static final class_1792 field_8753 = register("golden_boots", null);
    public static final class_1792 field_8557 = register("clock", null);
    public static final class_1792 field_8574 = register("potion", null);
    public static final class_1792 field_8449 = register("ender_eye", null);
    public static final class_1792 field_8894 = register("blaze_rod", null);
    /**
     * No status effects are passed with any food here, while in the game the golden apple grants
     * regeneration and absorption and rotten flesh can cause hunger.
     */
    public static final class_1792 field_20417 = register("honey_bottle", new class_4174(6, 0.1F, false, false));
    public static final class_1792 field_8046 = register("beef", new class_4174(3, 0.3F, true, false));
    public static final class_1792 field_8176 = register("cooked_beef", new class_4174(8, 0.8F, true, false));
    public static final class_1792 field_8389 = register("porkchop", new class_4174(3, 0.3F, true, false));
    public static final class_1792 field_8261 = register("cooked_porkchop", new class_4174(8, 0.8F, true, false));
    public static final class_1792 field_8726 = register("chicken", new class_4174(2, 0.3F, true, false));
    public static final class_1792 field_8544 = register("cooked_chicken", new class_4174(6, 0.6F, true, false));
    public static final class_1792 field_8748 = register("mutton", new class_4174(2, 0.3F, true, false));
    public static final class_1792 field_8347 = register("cooked_mutton", new class_4174(6, 0.8F, true, false));
    public static final class_1792 field_8504 = register("rabbit", new class_4174(3, 0.3F, true, false));
    public static final class_1792 field_8752 = register("cooked_rabbit", new class_4174(5, 0.6F, true, false));
    public static final class_1792 field_8429 = register("cod", new class_4174(2, 0.1F, false, false));
    public static final class_1792 field_8373 = register("cooked_cod", new class_4174(5, 0.6F, false, false));
    public static final class_1792 field_8209 = register("salmon", new class_4174(2, 0.1F, false, false));
    public static final class_1792 field_8509 = register("cooked_salmon", new class_4174(6, 0.8F, false, false));
    public static final class_1792 field_8511 = register("rotten_flesh", new class_4174(4, 0.1F, true, false));
    public static final class_1792 field_8680 = register("spider_eye", new class_4174(2, 0.8F, false, false));
    public static final class_1792 field_8229 = register("bread", new class_4174(5, 0.6F, false, false));
    public static final class_1792 field_8512 = register("baked_potato", new class_4174(5, 0.6F, false, false));
    public static final class_1792 field_8741 = register("pumpkin_pie", new class_4174(8, 0.3F, false, false));
    public static final class_1792 field_8423 = register("cookie", new class_4174(2, 0.1F, false, false));
    public static final class_1792 field_8208 = register("mushroom_stew", new class_4174(6, 0.6F, false, false));
    public static final class_1792 field_8515 = register("beetroot_soup", new class_4174(6, 0.6F, false, false));
    public static final class_1792 field_8308 = register("rabbit_stew", new class_4174(10, 0.6F, false, false));
    public static final class_1792 field_8071 = register("golden_carrot", new class_4174(6, 1.2F, false, false));
    public static final class_1792 field_8463 = register("golden_apple", new class_4174(4, 1.2F, false, true));

    private static class_1792 register(String id, class_4174 food) {
        class_1792.class_1793 settings = new class_1792.class_1793();
        if (food != null) settings.method_19265(food);
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", id), new class_1792(settings));
    }
}
