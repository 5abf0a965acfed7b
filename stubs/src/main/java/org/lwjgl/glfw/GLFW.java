// Stand-in for LWJGL 3's GLFW (org.lwjgl.glfw.GLFW): the key codes only.
package org.lwjgl.glfw;

public final class GLFW {
    public static final int GLFW_KEY_V = 86;
}
