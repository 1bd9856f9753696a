// Stand-in for Minecraft's EntityType: makes entities of one kind through its factory, at its size; clients track them within its range.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    public final class_4048 dimensions;
    public final int trackRangeChunks;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    public class_1299(BiFunction<class_1299<T>, class_1937, T> factory, class_4048 dimensions, int trackRangeChunks) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.trackRangeChunks = trackRangeChunks;
    }

    public T create(class_1937 world) {
        return factory.apply(this, world);
    }
}
