/*
 * Sets up the mod's game content. Blocks, block-entity types, the screen handler type, the item
 * group and the logger are created in static field initializers, and these run in the order they
 * are written. The block-entity types and the screen handler type are registered right there, when
 * the class loads. onInitialize then loads the config, registers the generator codec, registers
 * each block together with a block item under the same id, and finally exposes the energy storage
 * of both replicator block entities. id() prefixes every registry path with MOD_ID.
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
import net.fabricmc.fabric.api.client.itemgroup.FabricItemGroupBuilder;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3917;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import team.reborn.energy.api.EnergyStorage;

public class MiningDimension implements ModInitializer {
    public static final String MOD_ID = "mining_dimension";

    public static final class_2248 MINING_PORTAL_BLOCK = new MiningPortalBlock(
        FabricBlockSettings.of(class_3614.field_15953).strength(3.5f, 6.0f).requiresTool().sounds(class_2498.field_11533));

    public static final class_2248 SIMPLE_MACHINE_FRAME = new MachineFrameBlock(
        FabricBlockSettings.of(class_3614.field_15953).strength(3.5f, 6.0f).requiresTool().sounds(class_2498.field_11533));

    public static final class_2248 MACHINE_FRAME = new MachineFrameBlock(
        FabricBlockSettings.of(class_3614.field_15953).strength(4.2f, 6.0f).requiresTool().sounds(class_2498.field_11533));

    public static final class_2248 ADVANCED_MACHINE_FRAME = new MachineFrameBlock(
        FabricBlockSettings.of(class_3614.field_15953).strength(5.0f, 6.0f).requiresTool().sounds(class_2498.field_11533));

    /**
     * The block-entity type is registered as soon as the class loads, while its block is only
     * entered into the block registry later in onInitialize. MINING_PORTAL_BLOCK must be declared
     * above this field, because static initializers run in the order they appear.
     */
    public static final class_2591<MiningPortalBlockEntity> MINING_PORTAL_BE =
        class_2378.method_10230(class_2378.field_11137, id("mining_portal"),
            class_2591.class_2592.method_20528(MiningPortalBlockEntity::new, MINING_PORTAL_BLOCK).method_11034(null));

    public static final class_2248 REPLICATOR_BLOCK = new ReplicatorBlock(
        FabricBlockSettings.of(class_3614.field_15953).strength(5.0f, 6.0f).requiresTool().sounds(class_2498.field_11533));

    public static final class_2591<ReplicatorBlockEntity> REPLICATOR_BE =
        class_2378.method_10230(class_2378.field_11137, id("replicator"),
            class_2591.class_2592.method_20528(ReplicatorBlockEntity::new, REPLICATOR_BLOCK).method_11034(null));

    /**
     * Unlike the other blocks, which use 3.5–5.0 and 6.0, this one is built with strength(50.0f,
     * 1200.0f).
     */
    public static final class_2248 ADVANCED_REPLICATOR_BLOCK = new AdvancedReplicatorBlock(
        FabricBlockSettings.of(class_3614.field_15953).strength(50.0f, 1200.0f).requiresTool().sounds(class_2498.field_11533));

    public static final class_2591<AdvancedReplicatorBlockEntity> ADVANCED_REPLICATOR_BE =
        class_2378.method_10230(class_2378.field_11137, id("advanced_replicator"),
            class_2591.class_2592.method_20528(AdvancedReplicatorBlockEntity::new, ADVANCED_REPLICATOR_BLOCK).method_11034(null));

    public static final class_3917<ReplicatorScreenHandler> REPLICATOR_SCREEN_HANDLER_TYPE =
        class_2378.method_10230(class_2378.field_17429, id("replicator"),
            new class_3917(ReplicatorScreenHandler::new));

    /**
     * Stays null until onInitialize assigns it. Any code that reads CONFIG earlier sees null.
     */
    public static MiningDimensionConfig CONFIG;

    /**
     * The icon is built by a supplier, so the stack is made from MINING_PORTAL_BLOCK only when the
     * group asks for it.
     */
    public static final class_1761 MINING_GROUP = FabricItemGroupBuilder.build(id("mining"),
        () -> new class_1799(MINING_PORTAL_BLOCK));

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // The config is loaded before anything is registered in onInitialize.
        CONFIG = ConfigLoader.load();

        // This registers the codec under "mining_dimension:mining", the key by which the generator
        // can be looked up.
        class_2378.method_10230(class_2378.field_25097, id("mining"), MiningChunkGenerator.CODEC);

        // Each block and its item share one id. The portal uses MiningPortalItem, while every
        // other block uses a plain class_1747 item in MINING_GROUP.
        class_2378.method_10230(class_2378.field_11146, id("mining_portal"), MINING_PORTAL_BLOCK);
        MiningPortalItem item = new MiningPortalItem(MINING_PORTAL_BLOCK,
            new class_1792.class_1793().method_7892(MINING_GROUP));
        class_2378.method_10230(class_2378.field_11142, id("mining_portal"), item);

        class_2378.method_10230(class_2378.field_11146, id("simple_machine_frame"), SIMPLE_MACHINE_FRAME);
        class_1747 simpleMachineFrameItem = new class_1747(SIMPLE_MACHINE_FRAME,
            new class_1792.class_1793().method_7892(MINING_GROUP));
        class_2378.method_10230(class_2378.field_11142, id("simple_machine_frame"), simpleMachineFrameItem);

        class_2378.method_10230(class_2378.field_11146, id("machine_frame"), MACHINE_FRAME);
        class_1747 machineFrameItem = new class_1747(MACHINE_FRAME,
            new class_1792.class_1793().method_7892(MINING_GROUP));
        class_2378.method_10230(class_2378.field_11142, id("machine_frame"), machineFrameItem);

        class_2378.method_10230(class_2378.field_11146, id("advanced_machine_frame"), ADVANCED_MACHINE_FRAME);
        class_1747 advancedMachineFrameItem = new class_1747(ADVANCED_MACHINE_FRAME,
            new class_1792.class_1793().method_7892(MINING_GROUP));
        class_2378.method_10230(class_2378.field_11142, id("advanced_machine_frame"), advancedMachineFrameItem);

        class_2378.method_10230(class_2378.field_11146, id("replicator"), REPLICATOR_BLOCK);
        class_1747 replicatorItem = new class_1747(REPLICATOR_BLOCK,
            new class_1792.class_1793().method_7892(MINING_GROUP));
        class_2378.method_10230(class_2378.field_11142, id("replicator"), replicatorItem);

        class_2378.method_10230(class_2378.field_11146, id("advanced_replicator"), ADVANCED_REPLICATOR_BLOCK);
        class_1747 advancedReplicatorItem = new class_1747(ADVANCED_REPLICATOR_BLOCK,
            new class_1792.class_1793().method_7892(MINING_GROUP));
        class_2378.method_10230(class_2378.field_11142, id("advanced_replicator"), advancedReplicatorItem);

        // The lookup ignores the side argument, so every face of a replicator block entity exposes
        // the same energyStorage field.
        EnergyStorage.SIDED.registerForBlockEntity((be, dir) -> be.energyStorage, REPLICATOR_BE);
        EnergyStorage.SIDED.registerForBlockEntity((be, dir) -> be.energyStorage, ADVANCED_REPLICATOR_BE);
    }

    /**
     * Builds an identifier in this mod's namespace, so "replicator" becomes
     * "mining_dimension:replicator".
     */
    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }
}
