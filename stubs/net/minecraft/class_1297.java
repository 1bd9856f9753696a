// Stand-in for Minecraft's Entity: position, velocity, look, a box of its type's size, age and removal.
package net.minecraft;

import java.util.Random;
import java.util.UUID;

public class class_1297 {
    public final class_1299<?> type;
    public final class_1937 world;
    public final int id;
    public final UUID uuid;
    public final Rand field_5974;
    public double x, y, z;
    public class_243 velocity = new class_243(0, 0, 0);
    public float yaw, pitch, width = 0.6f, height = 1.8f;
    public boolean sneaking, removed, field_6007, field_6037;
    public int field_6012;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        id = world.nextId++;
        field_5974 = new Rand(world.method_8409().nextLong());
        uuid = new UUID(field_5974.nextLong(), field_5974.nextLong());
        if (type != null) {
            width = type.dimensions.width();
            height = type.dimensions.height();
        }
    }

    static class_243 direction(float pitch, float yaw) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /**
     * Eye height is fixed at 0.9 of the height here; Minecraft's default is 0.85 unless the type
     * sets its own.
     */
    public double method_23320() {
        return y + height * 0.9;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_5762(double dx, double dy, double dz) {
        velocity = velocity.method_1031(dx, dy, dz);
    }

    /**
     * tickDelta is ignored here, so the look never interpolates; Minecraft blends the previous and
     * current pitch and yaw by it.
     */
    public class_243 method_5828(float tickDelta) {
        return direction(pitch, yaw);
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public double method_5858(class_1297 other) {
        double d = method_19538().method_1022(other.method_19538());
        return d * d;
    }

    public float method_17682() {
        return height;
    }

    public boolean method_5805() {
        return !removed;
    }

    public void method_31472() {
        removed = true;
        world.log("removed " + this);
    }

    /**
     * Ticking only advances age in this stub; Minecraft's entity tick does far more.
     */
    public void method_5773() {
        field_6012++;
    }

    public String name() {
        return (this instanceof class_1657 ? "player" : this instanceof class_3857 ? "shell" : "mob") + "#" + id;
    }

    @Override
    public String toString() {
        return name() + " at " + method_19538() + " velocity " + velocity;
    }

    public static class Rand extends Random {
        public Rand(long seed) {
            super(seed);
        }

        public double method_43058() {
            return nextDouble();
        }

        public float method_43057() {
            return nextFloat();
        }
    }
}
