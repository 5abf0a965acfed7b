// Stand-in for Minecraft 1.20.1's Advancement (net.minecraft.advancement.Advancement).
package net.minecraft;

import java.util.Set;

/**
 * Keeps only id and criterion names.
 */
public class class_161 {
    private final class_2960 id;
    final Set<String> criteria;

    public class_161(class_2960 id, Set<String> criteria) {
        this.id = id;
        this.criteria = criteria;
    }

    /** getId */
    public class_2960 method_688() { return id; }
}
