// Stand-in for Minecraft 1.20.1's CommandRegistryAccess (net.minecraft.command.CommandRegistryAccess).
package net.minecraft;

public class class_7157 {
}
