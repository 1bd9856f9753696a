// Stand-in for Minecraft's NbtCompound: named ints, booleans and strings.
package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

public class class_2487 {
    private final Map<String, Object> values = new TreeMap<>();

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public Optional<Integer> method_10550(String key) {
        return get(key, Integer.class);
    }

    public Optional<Boolean> method_10577(String key) {
        return get(key, Boolean.class);
    }

    public Optional<String> method_10558(String key) {
        return get(key, String.class);
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    /**
     * Empty unless the value has exactly the asked type, while Minecraft converts numeric tags, so
     * a boolean also reads as an int.
     */
    private <T> Optional<T> get(String key, Class<T> type) {
        return Optional.ofNullable(values.get(key)).filter(type::isInstance).map(type::cast);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
