// Stand-in for Minecraft 1.20.1's HungerManager (net.minecraft.entity.player.HungerManager).
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;

    public int method_7586() { return foodLevel; }

    /** setFoodLevel */
    public void method_7580(int foodLevel) { this.foodLevel = foodLevel; }

    /** eat */
    public void method_7579(class_1792 item, class_1799 stack) {
        class_4174 food = item.method_19264();
        if (food != null) {
            // Saturation is left unchanged; the game raises it.
            foodLevel = Math.min(food.method_19230() + foodLevel, 20);
        }
    }
}
