// Stand-in for Minecraft 1.20.1's LightType (net.minecraft.world.LightType).
package net.minecraft;

public enum class_1944 {
    field_9284, // SKY
    field_9282  // BLOCK
}
