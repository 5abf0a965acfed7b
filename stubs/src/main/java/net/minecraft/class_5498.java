// Stand-in for Minecraft 1.20.1's Perspective (net.minecraft.client.option.Perspective).
package net.minecraft;

public enum class_5498 {
    FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT;

    public boolean method_31034() {
        return this == FIRST_PERSON;
    }
}
