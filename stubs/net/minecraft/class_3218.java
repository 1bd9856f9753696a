// Stand-in for Minecraft's ServerWorld: the server's world, which also shows particles.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    public void method_65096(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        log("particles " + particle + " x" + count + " at " + new class_243(x, y, z));
    }
}
