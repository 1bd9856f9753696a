// Stand-in for Minecraft's ItemStack: an item with a count, damage and enchantment levels.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public final Map<class_1887, Integer> enchantments = new HashMap<>();
    private final class_1792 item;
    private int count, damage;

    public class_1799(class_1792 item) {
        this.item = item;
        count = item == null ? 0 : 1;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.count = count;
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public int method_7936() {
        return item == null ? 0 : item.maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    /**
     * Stores the value as given, while Minecraft's setDamage clamps it between 0 and the max
     * damage.
     */
    public void method_7974(int damage) {
        this.damage = damage;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1792 method_7909() {
        return item;
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : item + " x" + count + ", damage " + damage + "/" + method_7936() + (enchantments.isEmpty() ? "" : " " + enchantments);
    }
}
