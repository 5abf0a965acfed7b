// Stand-in for Origins' Origin (io.github.apace100.origins.origin.Origin).
package io.github.apace100.origins.origin;

import net.minecraft.class_2960;

public class Origin {
    private final class_2960 identifier;

    public Origin(class_2960 identifier) {
        this.identifier = identifier;
    }

    /** e.g. origins:merling */
    public class_2960 getIdentifier() { return identifier; }
}
