// Stand-in for Minecraft's EntityType: makes entities of one kind through its factory, at its size.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    public final class_4048 dimensions;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    public class_1299(BiFunction<class_1299<T>, class_1937, T> factory, class_4048 dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    public T create(class_1937 world) {
        return factory.apply(this, world);
    }
}
