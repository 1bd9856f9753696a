// Stand-in for Minecraft's BlockHitResult, with the face crossed.
package net.minecraft;

import org.joml.Vector3f;

/**
 * Holds only the face; Minecraft's also holds position and block.
 */
public record class_3965(Face face) {
    public Face method_17780() {
        return face;
    }

    public enum Face {
        DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

        private final int x, y, z;

        Face(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public Vector3f method_62675() {
            return new Vector3f(x, y, z);
        }
    }
}
