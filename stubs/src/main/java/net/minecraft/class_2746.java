// Stand-in for Minecraft 1.20.1's BooleanProperty (net.minecraft.state.property.BooleanProperty).
package net.minecraft;

public class class_2746 extends class_2769<Boolean> {
    public class_2746(String name) { super(name); }
}
