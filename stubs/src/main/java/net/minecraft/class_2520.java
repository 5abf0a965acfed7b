// Stand-in for Minecraft 1.20.1's NbtElement (net.minecraft.nbt.NbtElement).
package net.minecraft;

public interface class_2520 {
}
