// Stand-in for Minecraft 1.20.1's PlayerAdvancementTracker (net.minecraft.advancement.PlayerAdvancementTracker).
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_2985 {
    private final Set<String> granted = new HashSet<>();

    /** True when the criterion was newly granted. */
    public boolean method_12878(class_161 advancement, String criterion) {
        return advancement.criteria.contains(criterion) && granted.add(advancement.method_688() + "/" + criterion);
    }

    public boolean isGranted(class_161 advancement, String criterion) {
        return granted.contains(advancement.method_688() + "/" + criterion);
    }
}
