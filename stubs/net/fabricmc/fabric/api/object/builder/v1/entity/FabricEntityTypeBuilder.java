// Stand-in for Fabric API's FabricEntityTypeBuilder: keeps the factory, size and tracking range, then builds the entity type.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.function.BiFunction;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1937;
import net.minecraft.class_4048;
import net.minecraft.class_5321;

public class FabricEntityTypeBuilder<T extends class_1297> {
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    private class_4048 dimensions;
    private int trackRangeChunks;

    private FabricEntityTypeBuilder(BiFunction<class_1299<T>, class_1937, T> factory) {
        this.factory = factory;
    }

    /**
     * Unlike Fabric's builder, this stub drops the spawn group.
     */
    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 group, BiFunction<class_1299<T>, class_1937, T> factory) {
        return new FabricEntityTypeBuilder<>(factory);
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) {
        this.dimensions = dimensions;
        return this;
    }

    public FabricEntityTypeBuilder<T> trackRangeChunks(int range) {
        this.trackRangeChunks = range;
        return this;
    }

    /**
     * The update rate is dropped too; Fabric keeps it on the type.
     */
    public FabricEntityTypeBuilder<T> trackedUpdateRate(int rate) {
        return this;
    }

    public class_1299<T> build(class_5321<class_1299<?>> key) {
        return new class_1299<>(factory, dimensions, trackRangeChunks);
    }
}
