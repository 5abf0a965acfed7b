// Stand-in for Minecraft 1.20.1's ItemStack (net.minecraft.item.ItemStack).
package net.minecraft;

public class class_1799 {
    /** ItemStack.EMPTY */
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;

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

    /** getTooltip: the item's name, then what the mods add through ItemTooltipCallback. */
    public java.util.List<class_2561> method_7950(class_1657 player, class_1836 context) {
        java.util.List<class_2561> lines = new java.util.ArrayList<>();
        class_2960 id = class_7923.field_41178.method_10221(method_7909());
        // Only the name line comes before the callback here; the game also adds lines such as
        // enchantments and, for advanced tooltips, the item id.
        lines.add(class_2561.method_43471("item." + id.method_12836() + "." + id.method_12832()));
        net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, lines);
        return lines;
    }

    @Override
    public String toString() { return method_7947() + " " + method_7909(); }
}
