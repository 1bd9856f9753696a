// Stand-in for Minecraft's flying item render state: the item to draw.
package net.minecraft;

public class class_10072 {
    public class_1799 item;
}
