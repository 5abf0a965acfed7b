// Stand-in for Minecraft 1.20.1's PotionUtil (net.minecraft.potion.PotionUtil).
package net.minecraft;

public class class_1844 {
    /** setPotion: the stack is only drawn as an icon here, so the potion is not kept. */
    public static class_1799 method_8061(class_1799 stack, class_1842 potion) {
        return stack;
    }
}
