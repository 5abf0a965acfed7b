// Stand-in for Minecraft 1.20.1's InGameHud (net.minecraft.client.gui.hud.InGameHud).
package net.minecraft;

public class class_329 {
    /** The vanilla HUD (hotbar, hearts, chat) is left out; mixins add to the end of this. */
    public void method_1753(class_332 context, float tickDelta) {
    }
}
