// Stand-in for Minecraft's VertexConsumerProvider: records the item drawn and the matrix it was drawn with.
package net.minecraft;

import org.joml.Matrix4f;

public class class_4597 {
    public class_1799 item;
    public Matrix4f matrix;
}
