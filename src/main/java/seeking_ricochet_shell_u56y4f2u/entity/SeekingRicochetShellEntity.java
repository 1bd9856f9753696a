/*
 * Runs a thrown shell's flight on the side where the world's field_9236 is false. While it has
 * fewer than 5 ricochets and is not returning, it searches every 10 ticks for the nearest live
 * entity within 16 blocks and steers straight at it at speed 0.8. Each hit goes through
 * performRicochet, which counts the bounce and adds wear. That either breaks the shell, flings it
 * in a random upward direction, or, on the fifth bounce, turns it for home. A returning shell
 * flies at 0.6 toward a player owner and goes back into the inventory with its wear applied as
 * item damage. Any shell whose field_6012 passes 600 is removed.
 */
package seeking_ricochet_shell_u56y4f2u.entity;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_8111;

import seeking_ricochet_shell_u56y4f2u.SeekingRicochetShell;
import seeking_ricochet_shell_u56y4f2u.item.SeekingRicochetShellItem;

public class SeekingRicochetShellEntity extends class_3857 {
    private static final String RICOCHET_COUNT_KEY = "RicochetCount";
    private static final String RETURNING_KEY = "Returning";
    private static final String OWNER_UUID_KEY = "OwnerUUID";
    private static final String DAMAGE_TAKEN_KEY = "DamageTaken";

    /**
     * Hits handled by performRicochet; reaching 5 stops the seeking branch in method_5773.
     */
    private int ricochetCount = 0;
    private boolean returning = false;
    private UUID ownerUuid;
    /**
     * Wear built up in flight, 15 times durabilityMultiplier per ricochet. It is compared with the
     * stack's method_7936 limit and applied as damage to the returned stack.
     */
    private int damageTaken = 0;
    /**
     * Not saved to NBT, so a reloaded shell has no target until its next search.
     */
    private class_1309 currentTarget;
    /**
     * Starts at 0, so the first tick searches at once. It is reset to 10 after each search and to
     * 5 after a bounce.
     */
    private int targetSearchCooldown = 0;

    /**
     * When false, a shell that reaches its owner is removed instead of being handed back. Neither
     * this nor durabilityMultiplier is saved, so after a reload they return to true and 1.
     */
    private boolean canReturnToOwner = true;
    private int durabilityMultiplier = 1;

    public void setCanReturnToOwner(boolean canReturnToOwner) {
        this.canReturnToOwner = canReturnToOwner;
    }

    /**
     * Negative values clamp to 0, and a multiplier of 0 means ricochets add no wear at all.
     */
    public void setDurabilityMultiplier(int durabilityMultiplier) {
        this.durabilityMultiplier = Math.max(0, durabilityMultiplier);
    }

    public SeekingRicochetShellEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * The owner is set through method_7432 and also kept as ownerUuid, which is the value written
     * to NBT. The shell starts 0.1 below owner.method_23320().
     */
    public SeekingRicochetShellEntity(class_1937 world, class_1309 owner) {
        super(SeekingRicochetShell.SEEKING_RICOCHET_SHELL_ENTITY_TYPE, world);
        this.method_7432(owner);
        this.ownerUuid = owner.method_5667();
        this.method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
    }

    public SeekingRicochetShellEntity(class_1937 world, double x, double y, double z) {
        super(SeekingRicochetShell.SEEKING_RICOCHET_SHELL_ENTITY_TYPE, world);
        this.method_5814(x, y, z);
    }

    @Override
    protected class_1792 method_16942() {
        return SeekingRicochetShell.SEEKING_RICOCHET_SHELL_ITEM;
    }

    /**
     * Everything after super's tick is skipped when field_9236 is set, so steering, returning and
     * the age limit only run where it is false.
     */
    @Override
    public void method_5773() {
        super.method_5773();

        if (this.method_37908().field_9236)
            return;

        // Seeking and returning are exclusive. If loaded NBT holds 5 ricochets with returning
        // false, neither branch runs, and the shell just keeps its velocity until the age limit
        // removes it.
        if (!this.returning && this.ricochetCount < 5) {
            this.targetSearchCooldown--;
            if (this.targetSearchCooldown <= 0) {
                findAndTrackNearestEntity();
                this.targetSearchCooldown = 10;
            }

            // A target that has died is not steered toward. It stays stored until a later search
            // finds someone else.
            if (this.currentTarget != null && this.currentTarget.method_5805()) {
                seekTarget();
            }
        } else if (this.returning) {
            returnToOwner();
        }

        // The age check runs after either branch, so even a shell that is still returning is
        // removed once field_6012 exceeds 600.
        if (this.field_6012 > 600) {
            this.method_31472();
        }
    }

    /**
     * Picks the candidate with the smallest method_5858 value inside the shell's box grown by 16;
     * the owner is excluded, and on ties the first one found is kept. If nothing qualifies, the
     * previous target is left in place.
     */
    private void findAndTrackNearestEntity() {
        class_238 searchBox = this.method_5829().method_1014(16.0);

        List<class_1309> entities = this.method_37908().method_8390(class_1309.class, searchBox,
                entity -> entity != this.method_24921() && entity.method_5805());

        if (!entities.isEmpty()) {
            class_1309 nearest = null;
            double nearestDistance = Double.MAX_VALUE;

            for (class_1309 entity : entities) {
                double distance = this.method_5858(entity);
                if (distance < nearestDistance) {
                    nearest = entity;
                    nearestDistance = distance;
                }
            }

            this.currentTarget = nearest;
        }
    }

    private void seekTarget() {
        if (this.currentTarget == null) {
            return;
        }

        // Aims half of the target's method_17682() above its position rather than at its base. The
        // normalised direction scaled to 0.8 replaces the velocity outright, so the shell turns
        // instantly each tick.
        class_243 targetPos = this.currentTarget.method_19538().method_1031(0.0, this.currentTarget.method_17682() / 2.0f, 0.0);
        class_243 currentPos = this.method_19538();
        class_243 direction = targetPos.method_1020(currentPos).method_1029();

        double speed = 0.8;
        this.method_18799(direction.method_1021(speed));
        this.field_6007 = true;
    }

    /**
     * Only a player owner can catch the shell; any other owner, or none, removes it at once.
     */
    private void returnToOwner() {
        class_1297 owner = this.method_24921();
        if (owner instanceof class_1657 player) {
            class_1799 stackForDurability = this.method_7495();
            // When the shell's own stack is empty, the limit is read from a fresh stack of the
            // shell item, so a breaking point still exists.
            int maxDurability = stackForDurability.method_7960()
                    ? new class_1799(SeekingRicochetShell.SEEKING_RICOCHET_SHELL_ITEM).method_7936()
                    : stackForDurability.method_7936();
            // Breaks with the same sound and 12 particles that performRicochet uses once wear has
            // reached the limit.
            if (this.damageTaken >= maxDurability) {
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_60511(
                            null,
                            this.method_23317(),
                            this.method_23318(),
                            this.method_23321(),
                            class_3417.field_15075,
                            class_3419.field_15248,
                            0.8f,
                            1.2f
                    );
                    serverWorld.method_65096(
                            class_2398.field_11246,
                            this.method_23317(),
                            this.method_23318(),
                            this.method_23321(),
                            12,
                            0.25,
                            0.25,
                            0.25,
                            0.02
                    );
                }
                this.method_31472();
                return;
            }
            class_243 ownerPos = player.method_19538().method_1031(0.0, player.method_17682() / 2.0f, 0.0);
            class_243 currentPos = this.method_19538();

            double distance = currentPos.method_1022(ownerPos);
            // Within 1.5 of the owner's mid-height, a copy of the stack takes the wear as damage,
            // but only if that copy's item is a SeekingRicochetShellItem.
            if (distance < 1.5) {
                class_1799 shellStack = this.method_7495().method_7972();
                if (shellStack.method_7909() instanceof SeekingRicochetShellItem) {
                    shellStack.method_7974(this.damageTaken);
                }

                // The damaged copy is built first even when return is disabled; in that case it is
                // dropped and the shell removed.
                if (!canReturnToOwner) {
                    this.method_31472();
                    return;
                }

                // If method_7394 returns false, the shell is not removed and falls through to the
                // steering below. It then keeps retrying each tick at the player's side until it
                // is accepted or the age limit ends it.
                if (player.method_31548().method_7394(shellStack)) {
                    this.method_37908().method_43128(
                            null,
                            player.method_23317(),
                            player.method_23318(),
                            player.method_23321(),
                            class_3417.field_15197,
                            class_3419.field_15248,
                            0.2f,
                            2.0f
                    );
                    this.method_31472();
                    return;
                }
            }

            // Homing speed is 0.6, slower than the 0.8 used when seeking, and like seeking it
            // replaces the velocity each tick.
            class_243 direction = ownerPos.method_1020(currentPos).method_1029();
            double speed = 0.6;
            this.method_18799(direction.method_1021(speed));
            this.field_6007 = true;
        } else {
            this.method_31472();
        }
    }

    /**
     * Hits on the client side, on the owner, or while returning do nothing. Otherwise a living
     * entity takes 7.0 damage from a source naming this shell and its owner. Any other entity hit
     * still counts as a ricochet.
     */
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 hitEntity = entityHitResult.method_17782();

        if (this.method_37908().field_9236) {
            return;
        }

        if (hitEntity == this.method_24921()) {
            return;
        }

        if (this.returning) {
            return;
        }

        if (hitEntity instanceof class_1309 livingEntity) {
            class_1282 damageSource = this.method_37908().method_48963().method_48797(
                    class_8111.field_42328,
                    this,
                    this.method_24921()
            );
            livingEntity.method_64397((class_3218) this.method_37908(), damageSource, 7.0f);
            this.method_37908().method_43128(
                    null,
                    this.method_23317(),
                    this.method_23318(),
                    this.method_23321(),
                    class_3417.field_15109,
                    class_3419.field_15254,
                    1.0f,
                    1.0f
            );
        }

        performRicochet();
    }

    /**
     * Every block hit plays the sound. An outgoing shell ricochets, while a returning shell
     * reflects off the struck face at 80% speed without counting a bounce or adding wear.
     */
    @Override
    protected void method_24920(class_3965 blockHitResult) {
        if (this.method_37908().field_9236)
            return;

        this.method_37908().method_43128(
                null,
                this.method_23317(),
                this.method_23318(),
                this.method_23321(),
                class_3417.field_14658,
                class_3419.field_15245,
                0.5f,
                1.2f
        );

        if (!this.returning) {
            performRicochet();
        } else {
            // Mirror the velocity off the face that was hit
            class_243 velocity = this.method_18798();
            class_243 normal = class_243.method_24954(blockHitResult.method_17780().method_62675());

            // Uses r = v − 2(v·n)n. Example: v = (0.6, −0.4, 0) hitting a face with n = (0, 1, 0)
            // gives v·n = −0.4, so r = (0.6, 0.4, 0), which the 0.8 scale turns into (0.48, 0.32,
            // 0).
            class_243 reflected = velocity.method_1020(normal.method_1021(2.0 * velocity.method_1026(normal)));
            this.method_18799(reflected.method_1021(0.8));
            this.field_6007 = true;
        }
    }

    /**
     * Counts the bounce and adds wear before checking the limit, so the bounce that reaches the
     * limit breaks the shell rather than bouncing. Example: with multiplier 2, each bounce adds
     * 30, and after five bounces the wear is 150.
     */
    private void performRicochet() {
        this.ricochetCount++;
        this.damageTaken += 15 * this.durabilityMultiplier;

        class_1799 stackForDurability = this.method_7495();
        int maxDurability = stackForDurability.method_7960()
                ? new class_1799(SeekingRicochetShell.SEEKING_RICOCHET_SHELL_ITEM).method_7936()
                : stackForDurability.method_7936();
        // Sound and particles are only sent when the world is a class_3218, but the shell is
        // removed either way.
        if (this.damageTaken >= maxDurability) {
            if (this.method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_60511(
                        null,
                        this.method_23317(),
                        this.method_23318(),
                        this.method_23321(),
                        class_3417.field_15075,
                        class_3419.field_15248,
                        0.8f,
                        1.2f
                );
                serverWorld.method_65096(
                        class_2398.field_11246,
                        this.method_23317(),
                        this.method_23318(),
                        this.method_23321(),
                        12,
                        0.25,
                        0.25,
                        0.25,
                        0.02
                );
            }
            this.method_31472();
            return;
        }

        if (this.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_65096(
                    class_2398.field_11240,
                    this.method_23317(),
                    this.method_23318(),
                    this.method_23321(),
                    8,
                    0.2,
                    0.2,
                    0.2,
                    0.1
            );
        }

        // The fifth bounce keeps the current velocity and only drops the target. From the next
        // tick, method_5773 takes the returning branch and steers home.
        if (this.ricochetCount >= 5) {
            this.returning = true;
            this.currentTarget = null;
        } else {
            class_243 velocity = this.method_18798();

            // Bounce in a random direction that never points downward
            class_243 randomBounce = new class_243(
                    (this.field_5974.method_43058() - 0.5) * 2.0,
                    Math.abs(this.field_5974.method_43058()),
                    (this.field_5974.method_43058() - 0.5) * 2.0
            ).method_1029();

            this.method_18799(randomBounce.method_1021(1.2));
            this.field_6007 = true;

            this.currentTarget = null;
            // After 5 ticks along the bounce, a fresh search runs, and it may pick the entity that
            // was just hit again.
            this.targetSearchCooldown = 5;
        }
    }

    /**
     * Writes wear, bounce count and the returning flag, plus the owner UUID as a string only when
     * one is known.
     */
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569(RICOCHET_COUNT_KEY, this.ricochetCount);
        nbt.method_10556(RETURNING_KEY, this.returning);
        nbt.method_10569(DAMAGE_TAKEN_KEY, this.damageTaken);
        if (this.ownerUuid != null) {
            nbt.method_10582(OWNER_UUID_KEY, this.ownerUuid.toString());
        }
    }

    /**
     * Missing keys fall back to 0 or false. An owner string that fails to parse leaves ownerUuid
     * null instead of throwing.
     */
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.ricochetCount = nbt.method_10550(RICOCHET_COUNT_KEY).orElse(0);
        this.returning = nbt.method_10577(RETURNING_KEY).orElse(false);
        this.damageTaken = nbt.method_10550(DAMAGE_TAKEN_KEY).orElse(0);
        if (nbt.method_10545(OWNER_UUID_KEY)) {
            try {
                this.ownerUuid = UUID.fromString(nbt.method_10558(OWNER_UUID_KEY).orElse(""));
            } catch (IllegalArgumentException e) {
                this.ownerUuid = null;
            }
        }
    }
}
