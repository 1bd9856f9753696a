package seeking_ricochet_shell_u56y4f2u;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;

import host.StandInHost;
import net.minecraft.class_1792;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import seeking_ricochet_shell_u56y4f2u.render.SpinningShellRenderer;

class StartTest {
    @Test
    void entrypointsRegisterTheItemEntityTabEntryAndRenderer() {
        // Building a host runs the one-time mod load, so the registries read below are filled.
        new StandInHost();
        String id = "seeking-ricochet-shell-u56y4f2u:seeking_ricochet_shell_u56y4f2u";
        class_1792 item = StandInHost.item();
        assertEquals(id, class_7923.field_41178.entries.keySet().iterator().next().id().toString());
        assertEquals(1, item.maxCount);
        assertEquals(900, item.maxDamage);
        assertEquals(id, class_7923.field_41177.entries.keySet().iterator().next().id().toString());
        assertEquals(4, class_7923.field_41177.entries.values().iterator().next().trackRangeChunks);
        assertEquals(List.of(item), StandInHost.combatTab());
        assertInstanceOf(SpinningShellRenderer.class, StandInHost.renderer(class_7923.field_41177.entries.values().iterator().next()));
    }
}
