/*
 * Client-only setup that ties the shell entity type to a new SpinningShellRenderer for each
 * renderer context and then logs a line. It reads the entity type from the main initializer's
 * static field.
 */
package seeking_ricochet_shell_u56y4f2u;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_5617;

import seeking_ricochet_shell_u56y4f2u.render.SpinningShellRenderer;

@Environment(EnvType.CLIENT)
public class SeekingRicochetShellClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(SeekingRicochetShell.SEEKING_RICOCHET_SHELL_ENTITY_TYPE,
                (class_5617.class_5618 context) -> new SpinningShellRenderer(context));
        SeekingRicochetShell.LOGGER.info("Seeking Ricochet Shell Mod Client Initializer loaded.");
    }
}
