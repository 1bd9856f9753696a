// Stand-in for Minecraft's World: entities, placed blocks and ground below y = 0, the time, an enchantment registry and a log of what happened; it serves as its own registry manager and damage sources.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    public final Set<List<Integer>> blocks = new HashSet<>();
    public final List<String> events = new ArrayList<>();
    public long time;
    int nextId;
    /**
     * Seeded with a fixed 1, so every run gets the same sequence, unlike Minecraft's world random.
     */
    private final class_1297.Rand random = new class_1297.Rand(1);
    private final class_2378<class_1887> enchantments = new class_2378<>();

    public class_1937(boolean isClient) {
        field_9236 = isClient;
        class_2378.method_39197(enchantments, class_1893.field_9104, new class_1887("riptide"));
        class_2378.method_39197(enchantments, class_1893.field_9108, new class_1887("multishot"));
    }

    public void log(String event) {
        events.add(event);
    }

    public boolean solid(class_243 p) {
        List<Integer> block = List.of((int) Math.floor(p.field_1352), (int) Math.floor(p.field_1351), (int) Math.floor(p.field_1350));
        return block.get(1) < 0 || blocks.contains(block);
    }

    public void tick() {
        time++;
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.removed) {
                entity.method_5773();
            }
        }
        entities.removeIf(entity -> entity.removed);
    }

    public class_1937 method_30349() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<class_2378<E>> key) {
        // Only the enchantment registry exists here and any other key throws, while Minecraft's
        // registry manager holds every dynamic registry.
        if (!key.equals(class_7924.field_41265)) {
            throw new IllegalStateException("No registry " + key.id());
        }
        return (class_2378<E>) enchantments;
    }

    public class_1937 method_48963() {
        return this;
    }

    public class_1282 method_48797(String type, class_1297 source, class_1297 attacker) {
        return new class_1282(type, source, attacker);
    }

    public class_1297.Rand method_8409() {
        return random;
    }

    public void method_43128(class_1657 except, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
        log(String.format("sound %s at %s volume %.1f pitch %.2f", sound, new class_243(x, y, z), volume, pitch));
    }

    public void method_60511(class_1657 except, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
        method_43128(except, x, y, z, sound, category, volume, pitch);
    }

    public void method_8649(class_1297 entity) {
        entities.add(entity);
        log("spawn " + entity);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.method_5829().intersects(box) && predicate.test(e)).toList();
    }
}
