// Stand-in for Minecraft 1.20.1's Text (net.minecraft.text.Text).
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }

    /** Resolved from the assets/<namespace>/lang/en_us.json files on the class path; an unknown key reads as itself. */
    static class_5250 method_43471(String key) {
        return new class_5250(class_5250.translate(key));
    }
}
