// Stand-in for Minecraft 1.20.1's Biome (net.minecraft.world.biome.Biome).
package net.minecraft;

public class class_1959 {
}
