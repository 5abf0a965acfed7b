// Stand-in for Minecraft 1.20.1's HungerManager (net.minecraft.entity.player.HungerManager).
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;
    private float saturationLevel = 5f;

    public int method_7586() { return foodLevel; }

    /** setFoodLevel */
    public void method_7580(int foodLevel) { this.foodLevel = foodLevel; }

    /** eat */
    public void method_7579(class_1792 item, class_1799 stack) {
        class_4174 food = item.method_19264();
        if (food != null) {
            foodLevel = Math.min(food.method_19230() + foodLevel, 20);
            saturationLevel = Math.min(saturationLevel + food.method_19230() * food.method_19231() * 2f, foodLevel);
        }
    }
}
