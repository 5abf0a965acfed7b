// Stand-in for Minecraft 1.20.1's PlayerInventory (net.minecraft.entity.player.PlayerInventory): the armor slots, feet to head.
package net.minecraft;

public class class_1661 {
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
}
