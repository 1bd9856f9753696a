// Stand-in for Minecraft's ThrownItemEntity: its item and owner, and a tick that moves it and reports entity and block hits.
package net.minecraft;

import java.util.Optional;
import java.util.UUID;

public abstract class class_3857 extends class_1297 {
    private class_1799 stack;
    private class_1297 owner;
    private UUID ownerId;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    protected abstract class_1792 method_16942();

    public void method_16940(class_1799 stack) {
        this.stack = stack;
    }

    public class_1799 method_7495() {
        return stack != null ? stack : new class_1799(method_16942());
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
        ownerId = owner.uuid;
    }

    public class_1297 method_24921() {
        if (owner == null && ownerId != null) {
            owner = world.entities.stream().filter(e -> ownerId.equals(e.uuid)).findFirst().orElse(null);
        }
        return owner;
    }

    /**
     * Ignores roll, divergence and the shooter's own motion, while Minecraft adds random spread
     * scaled by divergence and the shooter's velocity.
     */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        method_18799(direction(pitch, yaw).method_1029().method_1021(speed));
    }

    protected void method_7454(class_3966 hit) {
    }

    protected void method_24920(class_3965 hit) {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_243 from = method_19538(), v = velocity, prev = from, to = from.method_1031(v.field_1352, v.field_1351, v.field_1350);
        int steps = (int) Math.ceil(Math.sqrt(v.method_1026(v)) * 10) + 1;
        for (int i = 1; i <= steps; i++) {
            class_243 p = from.method_1031(v.field_1352 * i / steps, v.field_1351 * i / steps, v.field_1350 * i / steps);
            // Any living entity can be hit, the owner included, while Minecraft's projectile skips
            // its owner until it has left the owner's box.
            Optional<class_1297> hit = world.entities.stream().filter(e -> e != this && e instanceof class_1309
                    && e.method_5805() && e.method_5829().method_1014(width / 2).contains(p)).findFirst();
            if (hit.isPresent()) {
                method_7454(new class_3966(hit.get()));
                to = from.method_1031(velocity.field_1352, velocity.field_1351, velocity.field_1350);
                break;
            }
            if (world.solid(p)) {
                method_24920(new class_3965(crossed(prev, p, v)));
                to = prev;
                break;
            }
            prev = p;
        }
        method_5814(to.field_1352, to.field_1351, to.field_1350);
        velocity = velocity.method_1021(0.99).method_1031(0, -0.03, 0);
    }

    private static class_3965.Face crossed(class_243 prev, class_243 p, class_243 v) {
        if (Math.floor(prev.field_1351) != Math.floor(p.field_1351)) {
            return v.field_1351 > 0 ? class_3965.Face.DOWN : class_3965.Face.UP;
        }
        if (Math.floor(prev.field_1352) != Math.floor(p.field_1352)) {
            return v.field_1352 > 0 ? class_3965.Face.WEST : class_3965.Face.EAST;
        }
        return v.field_1350 > 0 ? class_3965.Face.NORTH : class_3965.Face.SOUTH;
    }

    public void method_5652(class_2487 nbt) {
        if (ownerId != null) {
            nbt.method_10582("Owner", ownerId.toString());
        }
        nbt.method_10582("Item", method_7495().method_7909().key.id().toString());
    }

    public void method_5749(class_2487 nbt) {
        nbt.method_10558("Owner").ifPresent(id -> ownerId = UUID.fromString(id));
        nbt.method_10558("Item").ifPresent(id -> class_7923.field_41178.entries.forEach((key, item) -> {
            if (key.id().toString().equals(id)) {
                stack = new class_1799(item);
            }
        }));
    }
}
