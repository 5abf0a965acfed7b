// Stand-in for Minecraft 1.20.1's MinecraftClient (net.minecraft.client.MinecraftClient).
package net.minecraft;

import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 implements Executor {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041(427, 240);
    private final class_329 inGameHud = new class_329();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Opens a screen sized to the window, or closes the current one when given null. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) return;
        screen.field_22787 = this;
        screen.field_22793 = field_1772;
        screen.field_22789 = window.method_4486();
        screen.field_22790 = window.method_4502();
        screen.method_25426();
    }

    /** Tasks already run on the client thread here, so they run at once. */
    @Override
    public void execute(Runnable task) {
        task.run();
    }

    // ── Host side: what the game loop and the player's input would do ──

    /** One client tick: the world's clock and its entities (the local player), then the end-of-tick event. */
    public void tick() {
        if (field_1687 != null) {
            field_1687.time++;
            field_1687.timeOfDay++;
        }
        if (field_1724 != null) field_1724.method_5773();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Draws one frame, the HUD first and the open screen over it, and returns what was drawn. */
    public class_332 renderFrame(int mouseX, int mouseY) {
        class_332 context = new class_332();
        inGameHud.method_1753(context, 0f);
        if (field_1755 != null) field_1755.method_25394(context, mouseX, mouseY, 0f);
        return context;
    }

    /** An open screen takes the key; otherwise every binding on that key counts a press. */
    public void pressKey(int glfwKey) {
        if (field_1755 != null) {
            field_1755.method_25404(glfwKey, 0, 0);
            return;
        }
        for (class_304 key : field_1690.keys) {
            if (key.code == glfwKey) key.timesPressed++;
        }
    }

    public void click(double x, double y) {
        if (field_1755 != null) field_1755.method_25402(x, y, 0);
    }
}
