/*
 * Sets up the mod's content when the loader calls onInitialize. The config is loaded first, then
 * the chunk generator codec is registered. Each block is registered with a matching item and added
 * to one creative tab, and finally the two replicator block entity types expose energy storage.
 * The block entity types and the screen handler type are registered in static initializers when
 * the class loads, so they exist before onInitialize runs, while the blocks they point at are
 * registered later inside it. Other classes reach this content through the public static fields.
 */
package com.bookstore.mining;

import com.bookstore.mining.block.AdvancedReplicatorBlock;
import com.bookstore.mining.block.AdvancedReplicatorBlockEntity;
import com.bookstore.mining.block.MachineFrameBlock;
import com.bookstore.mining.block.MiningPortalBlock;
import com.bookstore.mining.block.MiningPortalBlockEntity;
import com.bookstore.mining.block.ReplicatorBlock;
import com.bookstore.mining.block.ReplicatorBlockEntity;
import com.bookstore.mining.config.ConfigLoader;
import com.bookstore.mining.config.MiningDimensionConfig;
import com.bookstore.mining.item.MiningPortalItem;
import com.bookstore.mining.screen.ReplicatorScreenHandler;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import team.reborn.energy.api.EnergyStorage;

public class MiningDimension implements ModInitializer {

    public static final String MOD_ID = "mining_dimension";

    /**
     * Static fields initialize in declaration order, so each block must be declared above the
     * block entity type built from it; moving MINING_PORTAL_BLOCK below MINING_PORTAL_BE would
     * hand the builder null.
     */
    public static final class_2248 MINING_PORTAL_BLOCK = new MiningPortalBlock(FabricBlockSettings.create().strength(3.5f, 6.0f).requiresTool().sounds(class_2498.field_11533));

    /**
     * The three frames share one block class and differ only in the first strength argument: 3.5,
     * 4.2 and 5.0.
     */
    public static final class_2248 SIMPLE_MACHINE_FRAME = new MachineFrameBlock(FabricBlockSettings.create().strength(3.5f, 6.0f).requiresTool().sounds(class_2498.field_11533));

    public static final class_2248 MACHINE_FRAME = new MachineFrameBlock(FabricBlockSettings.create().strength(4.2f, 6.0f).requiresTool().sounds(class_2498.field_11533));

    public static final class_2248 ADVANCED_MACHINE_FRAME = new MachineFrameBlock(FabricBlockSettings.create().strength(5.0f, 6.0f).requiresTool().sounds(class_2498.field_11533));

    /**
     * This registration runs in the field initializer at class load, before onInitialize registers
     * MINING_PORTAL_BLOCK itself.
     */
    public static final class_2591<MiningPortalBlockEntity> MINING_PORTAL_BE =
            class_2378.method_10230(class_7923.field_41181,
                    new class_2960(MOD_ID, "mining_portal"),
                    class_2591.class_2592.method_20528(MiningPortalBlockEntity::new, MINING_PORTAL_BLOCK).method_11034(null));

    public static final class_2248 REPLICATOR_BLOCK = new ReplicatorBlock(FabricBlockSettings.create().strength(5.0f, 6.0f).requiresTool().sounds(class_2498.field_11533));

    public static final class_2591<ReplicatorBlockEntity> REPLICATOR_BE =
            class_2378.method_10230(class_7923.field_41181,
                    new class_2960(MOD_ID, "replicator"),
                    class_2591.class_2592.method_20528(ReplicatorBlockEntity::new, REPLICATOR_BLOCK).method_11034(null));

    public static final class_2248 ADVANCED_REPLICATOR_BLOCK = new AdvancedReplicatorBlock(FabricBlockSettings.create().strength(50.0f, 1200.0f).requiresTool().sounds(class_2498.field_11533));

    public static final class_2591<AdvancedReplicatorBlockEntity> ADVANCED_REPLICATOR_BE =
            class_2378.method_10230(class_7923.field_41181,
                    new class_2960(MOD_ID, "advanced_replicator"),
                    class_2591.class_2592.method_20528(AdvancedReplicatorBlockEntity::new, ADVANCED_REPLICATOR_BLOCK).method_11034(null));

    /**
     * This uses the path "replicator" like REPLICATOR_BE, but it is registered into field_41187
     * instead of field_41181. MiningDimensionClient pairs this type with ReplicatorScreen.
     */
    public static final class_3917<ReplicatorScreenHandler> REPLICATOR_SCREEN_HANDLER_TYPE =
            class_2378.method_10230(class_7923.field_41187,
                    new class_2960(MOD_ID, "replicator"),
                    new class_3917<>(ReplicatorScreenHandler::new, class_7701.field_40182));

    /**
     * CONFIG is null until onInitialize assigns it from ConfigLoader.load(), so any code that
     * reads it must run after initialization.
     */
    public static MiningDimensionConfig CONFIG;

    /**
     * Config loading comes first so CONFIG is set before any later step. Each piece of content
     * then follows the same order: register the block, wrap it in an item under the same path,
     * register the item, and add it to the creative tab field_40197 through its own listener.
     */
    @Override
    public void onInitialize() {
        // Load config
        CONFIG = ConfigLoader.load();
        // Register chunk generator codec
        class_2378.method_10230(class_7923.field_41157, new class_2960(MOD_ID, "mining"), MiningChunkGenerator.CODEC);

        // Register block
        class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, "mining_portal"), MINING_PORTAL_BLOCK);

        // Register item
        class_1792 miningPortalItem = new MiningPortalItem(MINING_PORTAL_BLOCK, new class_1792.class_1793());
        // Only the portal uses MiningPortalItem; the frames and replicators use plain class_1747
        // items.
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "mining_portal"), miningPortalItem);

        class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, "simple_machine_frame"), SIMPLE_MACHINE_FRAME);
        class_1792 simpleMachineFrameItem = new class_1747(SIMPLE_MACHINE_FRAME, new class_1792.class_1793());
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "simple_machine_frame"), simpleMachineFrameItem);

        class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, "machine_frame"), MACHINE_FRAME);
        class_1792 machineFrameItem = new class_1747(MACHINE_FRAME, new class_1792.class_1793());
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "machine_frame"), machineFrameItem);

        class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, "advanced_machine_frame"), ADVANCED_MACHINE_FRAME);
        class_1792 advancedMachineFrameItem = new class_1747(ADVANCED_MACHINE_FRAME, new class_1792.class_1793());
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "advanced_machine_frame"), advancedMachineFrameItem);

        // Add to CREATIVE (Functional Blocks)
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries ->
                entries.method_45421(miningPortalItem)
        );
        // Add to CREATIVE (Functional Blocks)
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries ->
                entries.method_45421(simpleMachineFrameItem)
        );

        // Add to CREATIVE (Functional Blocks)
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries ->
                entries.method_45421(machineFrameItem)
        );

        // Add to CREATIVE (Functional Blocks)
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries ->
                entries.method_45421(advancedMachineFrameItem)
        );

        //REPLICATOR
        // Register block
        class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, "replicator"), REPLICATOR_BLOCK);

        // Register item
        class_1792 replicatorItem = new class_1747(REPLICATOR_BLOCK, new class_1792.class_1793());
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "replicator"), replicatorItem);

        // Add to CREATIVE (Functional Blocks)
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries ->
                entries.method_45421(replicatorItem)
        );

        // Register block
        class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, "advanced_replicator"), ADVANCED_REPLICATOR_BLOCK);

        // Register item
        class_1792 advancedReplicatorItem = new class_1747(ADVANCED_REPLICATOR_BLOCK, new class_1792.class_1793());
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "advanced_replicator"), advancedReplicatorItem);

        // Add to CREATIVE (Functional Blocks)
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries ->
                entries.method_45421(advancedReplicatorItem)
        );

        // Energy providers
        EnergyStorage.SIDED.registerForBlockEntity((be, dir) -> be.energyStorage, REPLICATOR_BE);
        // Like the line above, this lambda ignores the direction argument, so every side of the
        // block reaches the same energyStorage field.
        EnergyStorage.SIDED.registerForBlockEntity((be, dir) -> be.energyStorage, ADVANCED_REPLICATOR_BE);
    }

    /**
     * Builds an identifier in this mod's namespace from a path, the same form onInitialize builds
     * inline with new class_2960(MOD_ID, ...).
     */
    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
}
