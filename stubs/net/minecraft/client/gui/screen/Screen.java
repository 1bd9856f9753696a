// Stand-in for Minecraft's client Screen: tells whether the host's Shift key is held.
package net.minecraft.client.gui.screen;

public class Screen {
    public static boolean shift;

    public static boolean hasShiftDown() {
        return shift;
    }
}
