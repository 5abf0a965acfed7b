// Stand-in for Minecraft 1.20.1's Screen (net.minecraft.client.gui.screen.Screen).
package net.minecraft;

public abstract class class_437 {
    public final class_2561 title;
    // Set by class_310.method_1507 before method_25426 runs
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    protected void method_25426() {
    }

    /** A screen has no widgets here, so there is nothing of its own to draw. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && shouldCloseOnEsc()) {
            method_25419();
            return true;
        }
        return false;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean shouldCloseOnEsc() {
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** Darkens the world behind the screen. */
    public void method_25420(class_332 context) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    public boolean method_25421() {
        return true;
    }
}
