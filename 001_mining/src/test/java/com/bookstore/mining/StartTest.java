/*
 * Checks that the loader's entry points set everything up. Every block id gets a matching block
 * item. The block entity types, screen handler type and chunk generator codec are registered. The
 * client binds ReplicatorScreen to the handler type. The functional blocks tab lists the six items
 * in order, and the data generation entry point runs.
 */
package com.bookstore.mining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.bookstore.mining.screen.ReplicatorScreen;
import com.bookstore.mining.screen.ReplicatorScreenHandler;

import java.util.List;

import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1661;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * The expected ids in the order the item tab must list them.
     */
    private static final List<String> BLOCKS = List.of("mining_portal", "simple_machine_frame", "machine_frame",
            "advanced_machine_frame", "replicator", "advanced_replicator");

    @Test
    void loaderStartsTheModAndItRegistersEverything() {
        new Host();
        for (String id : BLOCKS) {
            class_1747 item = (class_1747) class_7923.field_41178.method_10223(MiningDimension.id(id));
            // The item registered under each id must place the block registered under the same id.
            assertSame(class_7923.field_41175.method_10223(MiningDimension.id(id)), item.method_7711(), id);
        }
        assertSame(MiningDimension.MINING_PORTAL_BE, class_7923.field_41181.method_10223(MiningDimension.id("mining_portal")));
        assertSame(MiningDimension.REPLICATOR_BE, class_7923.field_41181.method_10223(MiningDimension.id("replicator")));
        assertSame(MiningDimension.ADVANCED_REPLICATOR_BE, class_7923.field_41181.method_10223(MiningDimension.id("advanced_replicator")));
        assertSame(MiningDimension.REPLICATOR_SCREEN_HANDLER_TYPE, class_7923.field_41187.method_10223(MiningDimension.id("replicator")));
        // The chunk generator codec is registered under the mining id, the same name as the
        // dimension.
        assertSame(MiningChunkGenerator.CODEC, class_7923.field_41157.method_10223(MiningDimension.id("mining")));

        // The client entry point bound the screen to the handler type.
        ReplicatorScreenHandler handler = MiningDimension.REPLICATOR_SCREEN_HANDLER_TYPE.method_17434(1, new class_1661(null));
        assertInstanceOf(ReplicatorScreen.class, ScreenRegistry.create(handler, new class_1661(null), class_2561.method_43470("")));
    }

    @Test
    void functionalBlocksTabGetsTheSixItems() {
        new Host();
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).invoker().modifyEntries(entries);
        // The tab's stacks are compared by item path, so both which items appear and their order
        // must match BLOCKS.
        assertEquals(BLOCKS, entries.stacks.stream().map(class_1799::method_7909)
                .map(item -> class_7923.field_41178.method_10221(item).method_12832()).toList());
    }

    @Test
    void dataGenerationEntryPointRuns() {
        List<DataGeneratorEntrypoint> entrypoints = FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class);
        // The first datagen entry point must be the mod's generator. Running it without an
        // exception is the rest of the check.
        assertInstanceOf(MiningDimensionDataGenerator.class, entrypoints.get(0));
        entrypoints.get(0).onInitializeDataGenerator(new FabricDataGenerator());
    }
}
