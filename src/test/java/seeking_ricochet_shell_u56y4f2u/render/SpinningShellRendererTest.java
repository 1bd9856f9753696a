/*
 * Checks that the shell renderer turns the drawn item by age plus frame fraction, 20 degrees per
 * tick about Y and then 30 about Z. It also checks that the matrix stack is pushed and popped back
 * to its single identity entry, and that the drawn stack holds the same item as the player's slot
 * 0.
 */
package seeking_ricochet_shell_u56y4f2u.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.StandInHost;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;
import seeking_ricochet_shell_u56y4f2u.entity.SeekingRicochetShellEntity;

class SpinningShellRendererTest {
    @Test
    void drawIsSpunAboutYThenZByAgeAndTheStackIsRestored() {
        StandInHost host = new StandInHost();
        SeekingRicochetShellEntity shell = new SeekingRicochetShellEntity(host.world, host.player);
        for (float[] ageAndDelta : new float[][] {{0, 0.5f}, {7, 0.25f}}) {
            shell.field_6012 = (int) ageAndDelta[0];
            // At age 7 and delta 0.25 the input is 7.25, giving 145 degrees about Y and 217.5
            // about Z.
            float age = ageAndDelta[0] + ageAndDelta[1];
            class_4587 matrices = new class_4587();
            class_4597 drawn = StandInHost.draw(shell, ageAndDelta[1], matrices);
            Matrix4f expected = new Matrix4f().rotateY((float) Math.toRadians(age * 20)).rotateZ((float) Math.toRadians(age * 30));
            assertTrue(expected.equals(drawn.matrix, 1e-5f), drawn.matrix.toString());
            assertEquals(1, matrices.stack.size());
            assertTrue(new Matrix4f().equals(matrices.stack.peek(), 0));
            assertEquals(host.player.inventory[0].method_7909(), drawn.item.method_7909());
        }
    }
}
