// Stand-in for Minecraft 1.20.1's ItemStack (net.minecraft.item.ItemStack).
package net.minecraft;

public class class_1799 {
    /** ItemStack.EMPTY */
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    class_1842 potion;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7934(int amount) { count -= amount; }

    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    public boolean method_19267() { return method_7909().method_19263(); }

    @Override
    public String toString() { return method_7947() + " " + method_7909(); }
}
