/*
 * Registers one item and one entity type under the mod's id while the class's static fields
 * initialize. On mod initialization, it adds that item to the creative group
 * class_7706.field_40202 through a Fabric event. The item is created by registerItem from a
 * settings chain that passes 1 and 900 to its builder methods. The entity type is 0.5 by 0.5,
 * tracked within 4 chunks, with an update rate of 20. The client initializer and the entity class
 * both read these static fields.
 */
package seeking_ricochet_shell_u56y4f2u;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import seeking_ricochet_shell_u56y4f2u.entity.SeekingRicochetShellEntity;
import seeking_ricochet_shell_u56y4f2u.item.SeekingRicochetShellItem;

public class SeekingRicochetShell implements ModInitializer {
    public static final String MOD_ID = "seeking-ricochet-shell-u56y4f2u";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * The item key below must be declared before SEEKING_RICOCHET_SHELL_ITEM, because static fields
     * initialize in textual order and registerItem would otherwise receive a null key.
     */
    public static final class_2960 ITEM_ID = class_2960.method_60655(MOD_ID, "seeking_ricochet_shell_u56y4f2u");
    public static final class_5321<class_1792> ITEM_KEY = class_5321.method_29179(class_7924.field_41197, ITEM_ID);
    /**
     * ITEM_KEY is attached to these settings here and again inside registerItem, so the item's
     * settings carry that one key either way.
     */
    public static final class_1792 SEEKING_RICOCHET_SHELL_ITEM = registerItem(
            ITEM_KEY,
            SeekingRicochetShellItem::new,
            new class_1792.class_1793().method_63686(ITEM_KEY).method_7889(1).method_7895(900)
    );

    /**
     * Uses the same path string as the item, but under a different registry key, so the two ids
     * live in separate registries.
     */
    public static final class_5321<class_1299<?>> SEEKING_RICOCHET_SHELL_ENTITY_TYPE_KEY = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(MOD_ID, "seeking_ricochet_shell_u56y4f2u"));
    public static final class_1299<SeekingRicochetShellEntity> SEEKING_RICOCHET_SHELL_ENTITY_TYPE = class_2378.method_39197(
            class_7923.field_41177,
            SEEKING_RICOCHET_SHELL_ENTITY_TYPE_KEY,
            FabricEntityTypeBuilder.<SeekingRicochetShellEntity>create(class_1311.field_17715, SeekingRicochetShellEntity::new)
                    .dimensions(class_4048.method_18385(0.5f, 0.5f))
                    .trackRangeChunks(4)
                    .trackedUpdateRate(20)
                    .build(SEEKING_RICOCHET_SHELL_ENTITY_TYPE_KEY));

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Seeking Ricochet Shell Mod!");
        // The listener runs whenever that group's entries are built and adds the shell item to
        // them.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(SEEKING_RICOCHET_SHELL_ITEM);
        });
    }

    /**
     * Puts the key on the settings before calling the factory, so the item's constructor already
     * sees it. Then it registers the new item under that same key and returns the registered
     * value.
     */
    private static <T extends class_1792> T registerItem(
            class_5321<class_1792> itemKey,
            Function<class_1792.class_1793, T> itemFactory,
            class_1792.class_1793 settings
    ) {
        class_1792.class_1793 itemSettings = settings.method_63686(itemKey);
        T item = itemFactory.apply(itemSettings);
        return class_2378.method_39197(class_7923.field_41178, itemKey, item);
    }
}
