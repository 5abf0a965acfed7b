// Stand-in for Minecraft 1.20.1's Potion (net.minecraft.potion.Potion).
package net.minecraft;

public class class_1842 {
}
