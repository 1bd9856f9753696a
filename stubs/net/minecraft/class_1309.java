// Stand-in for Minecraft's LivingEntity: a creature with 20 health, lowered by damage; removed at 0.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float health = 20;

    public class_1309(class_1937 world) {
        super(null, world);
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        health -= amount;
        world.log(String.format("%s took %.1f %s damage from %s, health %.1f", name(), amount, source.type(), source.source().name(), health));
        if (health <= 0) {
            method_31472();
        }
        return true;
    }
}
