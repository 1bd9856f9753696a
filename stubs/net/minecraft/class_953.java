// Stand-in for Minecraft's FlyingItemEntityRenderer: draws the entity's item with the current top matrix.
package net.minecraft;

import org.joml.Matrix4f;

public class class_953<T extends class_3857> {
    public class_953(class_5617.class_5618 context) {
    }

    public class_10072 method_55269() {
        return new class_10072();
    }

    public void method_62548(T entity, class_10072 state, float tickDelta) {
        state.item = entity.method_7495();
    }

    public void method_62550(class_10072 state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        vertexConsumers.item = state.item;
        vertexConsumers.matrix = new Matrix4f(matrices.stack.peek());
    }
}
