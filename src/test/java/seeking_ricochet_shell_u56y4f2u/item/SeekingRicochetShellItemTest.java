package seeking_ricochet_shell_u56y4f2u.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.StandInHost;
import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;

class SeekingRicochetShellItemTest {
    private final StandInHost host = new StandInHost();

    private class_1269 use() {
        return host.player.inventory[0].method_7909().method_7836(host.world, host.player, class_1268.MAIN_HAND);
    }

    private boolean logged(String prefix) {
        return host.world.events.stream().anyMatch(e -> e.startsWith(prefix));
    }

    private List<class_2561> tooltip(boolean shift, boolean advanced) {
        List<class_2561> lines = new ArrayList<>();
        class_1799 stack = host.player.inventory[0];
        // Shift is a static flag, so it is set just for this call and reset so other tests see it
        // off.
        class_437.shift = shift;
        stack.method_7909().method_67187(stack, new class_1792.class_9635(), new class_10712(), lines::add, new class_1836(advanced));
        class_437.shift = false;
        return lines;
    }

    @Test
    void throwSpawnsOneShellAlongTheLookAndUsesUpTheItemUnlessCreative() {
        // Yaw 90, pitch 0 gives look (-1, 0, 0) by the entity direction formula, so a throw speed
        // of 1.5 reads as x -1.5, z 0.
        host.run("look", "90", "0");
        assertEquals(class_1269.field_5812, use());
        assertEquals(1, host.shells().size());
        class_243 velocity = host.shells().get(0).method_18798();
        assertEquals(-1.5, velocity.field_1352, 1e-6);
        assertEquals(0, velocity.field_1350, 1e-6);
        assertTrue(logged("sound throw"));
        assertTrue(host.player.inventory[0].method_7960());
        host.run("give");
        host.run("creative", "on");
        use();
        assertEquals(2, host.shells().size());
        assertFalse(host.player.inventory[0].method_7960());
    }

    @Test
    void multishotThrowsThreeShellsAndOnlyTheCentreOneReturnsWorn() {
        host.run("enchant", "multishot", "1");
        use();
        // Heading is atan2(-x, z) in degrees, so -10, 0 and 10 mean a 10-degree fan around the
        // default look along +z.
        assertEquals(List.of(-10.0, 0.0, 10.0), host.shells().stream().map(shell -> (double) Math.round(
                Math.toDegrees(Math.atan2(-shell.method_18798().field_1352, shell.method_18798().field_1350)))).toList());
        for (int i = 0; i <= 600; i++) {
            host.world.tick();
        }
        assertTrue(host.shells().isEmpty());
        List<class_1799> stacks = Arrays.stream(host.player.inventory).filter(stack -> !stack.method_7960()).toList();
        assertEquals(1, stacks.size());
        // One stack returns, with 75 wear, so the side shells end without a pickup.
        assertEquals(75, stacks.get(0).method_7919());
    }

    @Test
    void sneakingWithRiptideLaunchesThePlayerAndCoolsDown() {
        host.run("enchant", "riptide", "2");
        host.run("sneak", "on");
        // Pitch -90 gives look (0, 1, 0), so the launch shows only in y: 1.2 at riptide 2.
        host.run("look", "0", "-90");
        assertEquals(class_1269.field_5812, use());
        assertEquals(1.2, host.player.velocity.field_1351, 1e-6);
        assertTrue(logged("sound riptide_2"));
        // Inside the cooldown use fails and velocity stays put; after 100 ticks a third use adds
        // 1.2 more, giving 2.4.
        assertEquals(class_1269.field_5814, use());
        assertTrue(logged("sound riptide_fail"));
        assertEquals(1.2, host.player.velocity.field_1351, 1e-6);
        host.run("tick", "100");
        assertEquals(class_1269.field_5812, use());
        assertEquals(2.4, host.player.velocity.field_1351, 1e-6);
        assertTrue(host.shells().isEmpty());
        assertFalse(host.player.inventory[0].method_7960());
    }

    @Test
    void sneakingWithoutRiptideOrRiptideWithoutSneakingThrows() {
        host.run("sneak", "on");
        use();
        host.run("give");
        host.run("sneak", "off");
        host.run("enchant", "riptide", "1");
        use();
        // Both uses threw: sneaking alone or riptide alone does not launch.
        assertEquals(2, host.shells().size());
        assertEquals(0, host.player.velocity.field_1351);
    }

    @Test
    void tooltipShowsDetailsWithShiftAndFixedLinesWhenAdvanced() {
        List<String> plain = tooltip(false, false).stream().map(class_2561::getString).toList();
        assertEquals(List.of("Durability: 900/900", "Hold Shift for details"), plain.subList(1, 3));
        List<class_2561> full = tooltip(true, true);
        assertEquals(9, full.size());
        assertEquals(List.of(class_124.field_1064), full.get(5).formatting);
        assertEquals("Damage per hit: 7.0", full.get(8).getString());
        assertTrue(full.stream().noneMatch(line -> line.getString().contains("seeking-ricochet-shell")));
    }

    @Test
    void durabilityColourFollowsWhatIsLeft() {
        // method_7974 sets the damage, so with 900 max the colour changes where the remainder
        // falls from 501 to 500 and from 201 to 200.
        Object[][] damageAndColour = {{399, class_124.field_1060}, {400, class_124.field_1054}, {699, class_124.field_1054}, {700, class_124.field_1061}};
        for (Object[] c : damageAndColour) {
            host.player.inventory[0].method_7974((Integer) c[0]);
            assertEquals(List.of(c[1]), tooltip(false, false).get(1).formatting);
        }
    }
}
