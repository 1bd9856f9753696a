// Stand-in for Minecraft's Registry: values by key, in the order they were registered.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    public final Map<class_5321<T>, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        // Overwrites a duplicate key, where Minecraft's registry throws.
        registry.entries.put(key, value);
        return value;
    }

    public T method_31140(class_5321<T> key) {
        T value = entries.get(key);
        if (value == null) {
            throw new IllegalStateException("Missing key in registry: " + key.id());
        }
        return value;
    }

    public T method_47983(T value) {
        return value;
    }
}
