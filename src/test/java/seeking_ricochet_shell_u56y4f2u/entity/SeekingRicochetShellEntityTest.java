package seeking_ricochet_shell_u56y4f2u.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.StandInHost;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3965;
import org.junit.jupiter.api.Test;

class SeekingRicochetShellEntityTest {
    private final StandInHost host = new StandInHost();

    /**
     * The log is never cleared here, so counts cover everything since the host was built.
     */
    private long logged(String prefix) {
        return host.world.events.stream().filter(e -> e.startsWith(prefix)).count();
    }

    private void tickUntilRemoved(class_1297 shell) {
        while (!shell.removed) {
            host.world.tick();
        }
    }

    private class_2487 saved(SeekingRicochetShellEntity shell) {
        class_2487 nbt = new class_2487();
        shell.method_5652(nbt);
        return nbt;
    }

    /**
     * Loads Returning=true with five ricochets into a fresh shell owned by the host player, so it
     * starts already heading back.
     */
    private SeekingRicochetShellEntity returningShell() {
        SeekingRicochetShellEntity shell = new SeekingRicochetShellEntity(host.world, host.player);
        class_2487 nbt = new class_2487();
        nbt.method_10556("Returning", true);
        nbt.method_10569("RicochetCount", 5);
        shell.method_5749(nbt);
        host.world.method_8649(shell);
        return shell;
    }

    @Test
    void thrownShellSeeksHitsRicochetsFiveTimesAndReturnsWithItsWear() {
        host.run("mob", "0", "0", "5");
        host.run("mob", "3", "0", "8");
        host.player.inventory[0].method_7909().method_7836(host.world, host.player, class_1268.MAIN_HAND);
        class_1297 shell = host.shells().get(0);
        host.world.tick();
        // Expected velocity is speed 0.8 toward the point (0, 0.9, 5) by the mob at (0, 0, 5); the
        // mob at (3, 0, 8) lies farther away.
        class_243 toNearestMob = new class_243(0, 0.9, 5).method_1020(shell.method_19538()).method_1029().method_1021(0.8);
        assertEquals(0, shell.method_18798().method_1022(toNearestMob), 1e-6);
        tickUntilRemoved(shell);
        assertEquals(5, logged("particles spark"));
        assertTrue(host.world.events.contains("mob#1 took 7.0 thrown damage from shell#3, health 13.0"));
        assertEquals(1, logged("pickup into slot 0"));
        // Slot 0 gets the shell's wear back: 75 damage.
        assertEquals(75, host.player.inventory[0].method_7919());
    }

    @Test
    void shellWhoseWearReachesMaxDamageBreaksInsteadOfBouncing() {
        SeekingRicochetShellEntity shell = new SeekingRicochetShellEntity(host.world, host.player);
        // At 13 times the wear, the 900 limit is reached before a fifth bounce, so four sparks
        // precede one break sound and break particles, with no pickup.
        shell.setDurabilityMultiplier(13);
        host.world.method_8649(shell);
        tickUntilRemoved(shell);
        assertEquals(4, logged("particles spark"));
        assertEquals(1, logged("sound break"));
        assertEquals(1, logged("particles break"));
        assertEquals(0, logged("pickup"));
    }

    @Test
    void returningShellMirrorsOffABlockWithoutARicochet() {
        SeekingRicochetShellEntity shell = returningShell();
        shell.method_18799(new class_243(1, -1, 0));
        shell.method_24920(new class_3965(class_3965.Face.UP));
        // The upward face mirrors only y: (1, -1, 0) becomes (1, 1, 0), then scaled by 0.8 to
        // (0.8, 0.8, 0).
        assertEquals(0, shell.method_18798().method_1022(new class_243(0.8, 0.8, 0)), 1e-6);
        assertEquals(1, logged("sound block_hit"));
        // The block bounce while returning leaves the count at 5.
        assertEquals(5, saved(shell).method_10550("RicochetCount").get());
    }

    @Test
    void shellWithNoOwnerEndsWhenItStartsReturning() {
        SeekingRicochetShellEntity shell = new SeekingRicochetShellEntity(host.world, 0, 3, 0);
        host.world.method_8649(shell);
        tickUntilRemoved(shell);
        assertEquals(5, logged("particles spark"));
        // Ending below age 600 shows an ownerless shell stops when it turns back, not at the age
        // limit.
        assertTrue(shell.field_6012 < 600);
        assertEquals(0, logged("pickup"));
    }

    @Test
    void shellThatCannotBePickedUpEndsAtTheAgeLimit() {
        // Filling every other slot leaves no room, as slot 0 already holds the item.
        for (int i = 1; i < host.player.inventory.length; i++) {
            host.run("give");
        }
        host.world.events.clear();
        SeekingRicochetShellEntity shell = returningShell();
        tickUntilRemoved(shell);
        assertEquals(601, shell.field_6012);
        assertEquals(0, logged("pickup"));
    }

    @Test
    void savedAndLoadedShellKeepsItsStateAndStillReturns() {
        host.player.inventory[0].method_7909().method_7836(host.world, host.player, class_1268.MAIN_HAND);
        SeekingRicochetShellEntity shell = (SeekingRicochetShellEntity) host.shells().get(0);
        // The snapshot is taken once Returning is saved as true, mid-flight with wear already
        // counted.
        while (!saved(shell).method_10577("Returning").get()) {
            host.world.tick();
        }
        String before = saved(shell).toString();
        // Save and load swap in a new shell rebuilt from this NBT, so equal strings mean every
        // saved field survived.
        host.run("save");
        host.run("load");
        SeekingRicochetShellEntity loaded = (SeekingRicochetShellEntity) host.shells().get(0);
        assertEquals(before, saved(loaded).toString());
        assertTrue(before.contains("DamageTaken=75") && before.contains("OwnerUUID=" + host.player.uuid));
        tickUntilRemoved(loaded);
        assertEquals(75, host.player.inventory[0].method_7919());

        // A compound whose owner id does not parse, with no other keys, resets every field to its
        // default.
        class_2487 malformed = new class_2487();
        malformed.method_10582("OwnerUUID", "not-a-uuid");
        loaded.method_5749(malformed);
        class_2487 defaults = saved(loaded);
        assertFalse(defaults.method_10545("OwnerUUID"));
        assertEquals(0, defaults.method_10550("RicochetCount").get());
        assertFalse(defaults.method_10577("Returning").get());
        assertEquals(0, defaults.method_10550("DamageTaken").get());
    }
}
