// Stand-in for Minecraft's PlayerEntity; it serves as its own item cooldowns, abilities and inventory.
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class class_1657 extends class_1309 {
    public final class_1799[] inventory = new class_1799[36];
    public boolean field_7477;
    private final Map<class_1792, Long> cooldowns = new HashMap<>();

    public class_1657(class_1937 world) {
        super(world);
        Arrays.fill(inventory, new class_1799(null));
    }

    /**
     * Ignores the hand and always returns slot 0, unlike Minecraft, which returns the selected
     * hotbar slot or the offhand stack.
     */
    public class_1799 method_5998(class_1268 hand) {
        return inventory[0];
    }

    public class_1657 method_7357() {
        return this;
    }

    public boolean method_7904(class_1799 stack) {
        return cooldowns.getOrDefault(stack.method_7909(), 0L) > world.time;
    }

    public void method_62835(class_1799 stack, int ticks) {
        cooldowns.put(stack.method_7909(), world.time + ticks);
        world.log("cooldown " + ticks + " ticks on " + stack.method_7909());
    }

    public class_1657 method_31549() {
        return this;
    }

    public class_1657 method_31548() {
        return this;
    }

    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < inventory.length; i++) {
            if (inventory[i].method_7960()) {
                inventory[i] = stack;
                world.log("pickup into slot " + i + ": " + stack);
                return true;
            }
        }
        return false;
    }
}
