/*
 * Handles using the shell item. When the user sneaks and the stack has Riptide, the user is
 * launched along their look direction and a 100-tick cooldown is set, with no shell thrown.
 * Otherwise a throw sound plays and one shell entity is spawned, or three with Multishot, and the
 * stack shrinks by one unless the user's ability flag field_7477 is set. Both enchantment levels
 * are read from the world's enchantment registry on every use. The tooltip method adds a
 * description, a colour-coded durability line, detail lines shown only while Shift is held
 * (checked by reflection), and two fixed lines for advanced tooltips.
 */
package seeking_ricochet_shell_u56y4f2u.item;

import java.lang.reflect.Method;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7924;

import seeking_ricochet_shell_u56y4f2u.entity.SeekingRicochetShellEntity;

/**
 * Seeking Ricochet Shell Item.
 * Sneak-using with Riptide launches the player along the look direction
 * instead of throwing the shell.
 */
public class SeekingRicochetShellItem extends class_1792 {

    public SeekingRicochetShellItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        // Any exception while reading the Riptide level or launching is swallowed, so the use
        // drops through to the normal throw instead of failing.
        try {
            // Get enchantment registry to check Riptide level
            class_2378<class_1887> enchReg = world.method_30349().method_30530(class_7924.field_41265);
            class_1887 riptideEnchant = enchReg.method_31140(class_1893.field_9104);
            // A level of 0 means no Riptide, so the launch branch is skipped even for a sneaking
            // user.
            int riptide = class_1890.method_8225(enchReg.method_47983(riptideEnchant), itemStack);

            if (user.method_5715() && riptide > 0) {
                // Cooldown check
                if (user.method_7357().method_7904(itemStack)) {
                    // The stack is still cooling down, so only this quiet sound plays and
                    // field_5814 is returned: no launch and no throw.
                    world.method_60511(null, user.method_23317(), user.method_23318(), user.method_23321(),
                            class_3417.field_14624, class_3419.field_15248, 0.4f, 0.5f);
                    return class_1269.field_5814;
                }

                // Launch, sound and cooldown run only when world.field_9236 is false; on the other
                // side the branch just returns field_5812.
                if (!world.field_9236) {
                    // The look vector is normalized, so the power below is the full speed added to
                    // the player.
                    class_243 lookVec = user.method_5828(1.0f).method_1029();

                    // Riptide power formula: base 0.8 + 0.4 * (level-1)
                    double power = 0.8 + (riptide - 1) * 0.4;
                    // Worked values: level 1 gives 0.8, level 2 gives 1.2 and level 3 gives 1.6. A
                    // level above 3 keeps growing the power, but it still plays the level-1 sound.
                    class_243 velocity = lookVec.method_1021(power);
                    
                    // Add to player velocity
                    user.method_5762(velocity.field_1352, velocity.field_1351, velocity.field_1350);
                    user.field_6037 = true;
                    
                    // Play Riptide sound by level
                    world.method_60511(null, user.method_23317(), user.method_23318(), user.method_23321(),
                            riptide == 3 ? class_3417.field_14717 :
                            riptide == 2 ? class_3417.field_14806 :
                                    class_3417.field_14606,
                            class_3419.field_15248, 0.7f, 1.0f);

                    // Set cooldown
                    user.method_7357().method_62835(itemStack, 100);
                }

                // Both sides return here after a sneak-Riptide use, and the stack is never shrunk
                // on this path, unlike the throw path.
                return class_1269.field_5812;
            }
        } catch (Exception e) {
            // Fall through to normal throw
        }

        // Normal throw logic
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_15012, class_3419.field_15248, 0.5f, 0.4f / (world.method_8409().method_43057() * 0.4f + 0.8f));

        // Shells are spawned only when world.field_9236 is false, while the throw sound above and
        // the stack shrink below run on both sides.
        if (!world.field_9236) {
            // Get Multishot enchantment level
            class_2378<class_1887> enchReg = world.method_30349().method_30530(class_7924.field_41265);
            class_1887 multishotEnchant = enchReg.method_31140(class_1893.field_9108);
            int multishot = class_1890.method_8225(enchReg.method_47983(multishotEnchant), itemStack);

            // Number of shells to throw based on Multishot level
            // Multishot: 1 shell normally, 3 shells total (1 center + 2 diagonal)
            int count = multishot > 0 ? 3 : 1;
            // The offsets are indexed by the loop counter, so index 1 (offset 0) is the center
            // shell. A single throw uses just the 0 entry.
            float[] yawOffsets = count == 3 ? new float[]{-10f, 0f, 10f} : new float[]{0f};

            for (int i = 0; i < count; i++) {
                SeekingRicochetShellEntity shellEntity = new SeekingRicochetShellEntity(world, user);
                // Each shell gets the stack through method_7972 before the stack is shrunk below.
                shellEntity.method_16940(itemStack.method_7972());

                // With Multishot the shells fan out 10 degrees left and right of the user's yaw,
                // all at the user's pitch, with the same last two arguments.
                float yaw = user.method_36454() + yawOffsets[i];
                shellEntity.method_24919(user, user.method_36455(), yaw, 0.0F, 1.5F, 1.0F);

                // For Multishot (3 shells): only center one can return
                // For normal throw (1 shell): can return
                if (multishot > 0 && i != 1) {
                    // Side shells: no return
                    shellEntity.setCanReturnToOwner(false);
                    // Side shells: no durability consumption
                    shellEntity.setDurabilityMultiplier(0);
                } else {
                    // Center shell: normal durability consumption, can return
                    shellEntity.setDurabilityMultiplier(1);
                }

                // The shell is added to the world only after its return and durability settings
                // are made.
                world.method_8649(shellEntity);
            }
        }

        // The item is kept only while the user's ability flag field_7477 is set; otherwise one is
        // removed per throw.
        if (!user.method_31549().field_7477) {
            itemStack.method_7934(1);
        }

        return class_1269.field_5812;
    }

    // 覆盖 appendTooltip 
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Line 1: Item description
        textConsumer.accept(class_2561.method_43471("item.seeking-ricochet-shell-u56y4f2u.seeking_ricochet_shell_u56y4f2u.tooltip").method_27692(class_124.field_1080));

        // Durability display: [current/max]
        int maxDamage = stack.method_7936();
        int currentDamage = stack.method_7919();
        // Worked example: max 1000 with 600 damage leaves 400. The colour is field_1060 above 500,
        // field_1054 from 201 to 500, and field_1061 at 200 or below, so 400 picks field_1054.
        int durabilityLeft = maxDamage - currentDamage;
        textConsumer.accept(class_2561.method_43469("item.seeking-ricochet-shell-u56y4f2u.seeking_ricochet_shell_u56y4f2u.tooltip.durability", durabilityLeft, maxDamage)
                .method_27692(durabilityLeft > 500 ? class_124.field_1060 : durabilityLeft > 200 ? class_124.field_1054 : class_124.field_1061));

        // Line 3-7: Detailed information (shown when Shift is held)
        // Check if shift is held — the Screen class (class_437) exists only on client
        boolean showDetails = false;
        // The class is looked up by name, so this code has no direct link to a class that exists
        // only on the client. If the lookup or the call fails, showDetails stays false and the
        // Shift hint is shown.
        try {
            Class<?> screenClass = Class.forName("net.minecraft.class_437");
            Method hasShiftDown = screenClass.getMethod("method_25442");
            // The method is invoked as static with a null receiver, and its boolean result chooses
            // between the five detail lines and the hint.
            showDetails = (boolean) hasShiftDown.invoke(null);
        } catch (Exception ignored) {}

        if (showDetails) {
            textConsumer.accept(class_2561.method_43471("item.seeking-ricochet-shell-u56y4f2u.seeking_ricochet_shell_u56y4f2u.tooltip.detail1").method_27692(class_124.field_1078));
            textConsumer.accept(class_2561.method_43471("item.seeking-ricochet-shell-u56y4f2u.seeking_ricochet_shell_u56y4f2u.tooltip.detail2").method_27692(class_124.field_1078));
            textConsumer.accept(class_2561.method_43471("item.seeking-ricochet-shell-u56y4f2u.seeking_ricochet_shell_u56y4f2u.tooltip.detail3").method_27692(class_124.field_1078));
            textConsumer.accept(class_2561.method_43471("item.seeking-ricochet-shell-u56y4f2u.seeking_ricochet_shell_u56y4f2u.tooltip.detail4").method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43471("item.seeking-ricochet-shell-u56y4f2u.seeking_ricochet_shell_u56y4f2u.tooltip.detail5").method_27692(class_124.field_1075));
        } else {
            // Show hint to press Shift
            textConsumer.accept(class_2561.method_43471("tooltip.seeking-ricochet-shell-u56y4f2u.hold_shift").method_27695(class_124.field_1054, class_124.field_1056));
        }

        // Additional info (advanced tooltip only)
        if (type.method_8035()) {
            // These lines are fixed literals, not translation keys, and are not read from the
            // entity.
            textConsumer.accept(class_2561.method_43470("Ricochet System: 5 bounces max").method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("Damage per hit: 7.0").method_27692(class_124.field_1063));
        }
    }


}
