/*
 * Draws the shell entity by extending a base renderer with a custom state that holds two spin
 * angles. The update method first runs the base update, then sets both angles from the entity's
 * age plus tickDelta. The render method rotates the matrix stack by those angles and then
 * delegates to the base render. If the state is not a SpinningState, as created by method_55269,
 * no rotation is applied.
 */
package seeking_ricochet_shell_u56y4f2u.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10072;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_953;

import seeking_ricochet_shell_u56y4f2u.entity.SeekingRicochetShellEntity;

/**
 * Double-axis spinning renderer for Seeking Ricochet Shell.
 * Main spin on Y-axis + secondary roll on Z-axis.
 */
@Environment(EnvType.CLIENT)
public class SpinningShellRenderer extends class_953<SeekingRicochetShellEntity> {
    public SpinningShellRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_10072 method_55269() {
        return new SpinningState();
    }

    @Override
    public void method_62548(SeekingRicochetShellEntity entity, class_10072 state, float tickDelta) {
        super.method_62548(entity, state, tickDelta);

        if (state instanceof SpinningState s) {
            float age = entity.field_6012 + tickDelta;

            // Primary spin: Y-axis rotation
            // Secondary roll: Z-axis rotation, 1.5x faster
            float spinSpeed = 20.0f;
            // The angles grow without wrapping. At age 10.5, spinY is 210 degrees and spinZ is 315
            // degrees.
            s.spinY = age * spinSpeed;
            s.spinZ = age * (spinSpeed * 1.5f);
        }
    }

    @Override
    public void method_62550(class_10072 state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Push here and pop after the base render so the spin rotations do not carry over into
        // later draws.
        matrices.method_22903();

        // Y is applied before Z, so the roll composes with the spin that is already set.
        if (state instanceof SpinningState s) {
            // Y-axis spin around vertical axis
            matrices.method_22907(class_7833.field_40716.rotationDegrees(s.spinY));
            // Z-axis roll
            matrices.method_22907(class_7833.field_40718.rotationDegrees(s.spinZ));
        }

        super.method_62550(state, matrices, vertexConsumers, light);

        matrices.method_22909();
    }

    @Environment(EnvType.CLIENT)
    public static class SpinningState extends class_10072 {
        public float spinY;
        public float spinZ;
    }
}
