// Stand-in for Minecraft's Item, with its Settings and TooltipContext.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
    public final class_5321<class_1792> key;
    public final int maxCount, maxDamage;

    public class_1792(class_1793 settings) {
        key = settings.key;
        maxCount = settings.maxCount;
        maxDamage = settings.maxDamage;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5814;
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
    }

    @Override
    public String toString() {
        return class_2561.method_43471("item." + key.id().namespace() + "." + key.id().path()).getString();
    }

    public static class class_1793 {
        private class_5321<class_1792> key;
        private int maxCount = 64, maxDamage;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /**
         * Sets only the damage limit, while Minecraft's Settings.maxDamage also caps the stack
         * size at 1.
         */
        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }

    public static class class_9635 {
    }
}
