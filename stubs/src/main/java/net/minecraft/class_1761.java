// Stand-in for Minecraft 1.20.1's ItemGroup (net.minecraft.item.ItemGroup).
package net.minecraft;

public class class_1761 {
    /** ItemGroup.Entries */
    public interface class_7704 {
        void method_45421(class_1935 item);
    }
}
