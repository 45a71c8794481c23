/*
 * Runs every "main" entry point once in a static initializer, so MiningDimension's fields and the
 * registries are filled before any test. It then checks the mining creative tab's items, icon and
 * title, the chunk generator codec's round trip and failures, and the block layers of the
 * generated mining world.
 */
package com.bookstore.mining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2794;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_6903;
import net.minecraft.class_7059;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** What 002_mining's own MiningDimension and MiningChunkGenerator do differently from 001's. */
class OwnTabAndGeneratorTest {
    static {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    @Test
    void miningTabHasThePortalIconAndTheSixItems() {
        class_2371<class_1799> stacks = class_2371.method_10211();
        MiningDimension.MINING_GROUP.method_7738(stacks);
        // Compares the registered paths of the tab's stacks in order, so adding or reordering an
        // item in the tab breaks this test.
        assertEquals(List.of("mining_portal", "simple_machine_frame", "machine_frame", "advanced_machine_frame", "replicator", "advanced_replicator"),
                stacks.stream().map(s -> class_7923.field_41178.method_10221(s.method_7909()).method_12832()).toList());
        assertSame(MiningDimension.MINING_PORTAL_BLOCK.method_8389(), MiningDimension.MINING_GROUP.method_7747().method_7909());
        assertEquals("Mining", MiningDimension.MINING_GROUP.method_7737().getString());
    }

    @Test
    void codecTakesTheStructureSetsFromTheRegistriesUnderItsKey() {
        String biome = "\"biome_source\":{\"type\":\"minecraft:fixed\",\"biome\":\"minecraft:plains\"}";
        // The input carries a "type" key that parsing accepts but encoding does not write back, so
        // the expected encoded form lacks it.
        JsonElement data = JsonParser.parseString("{\"type\":\"mining_dimension:mining\",\"structure_set_registry\":{}," + biome + "}");
        // These ops hold one registry under the field_37227 key; the first assertThrows shows that
        // parsing the same data fails when the ops lack it.
        class_6903<JsonElement> ops = new class_6903<>(Map.of(class_2378.field_37227, new class_2378<class_7059>(null, () -> null)));
        MiningChunkGenerator generator = MiningChunkGenerator.CODEC.parse(ops, data);
        assertEquals("{\"structure_set_registry\":{}," + biome + "}", MiningChunkGenerator.CODEC.encodeStart(ops, generator).toString());
        assertThrows(IllegalArgumentException.class, () -> MiningChunkGenerator.CODEC.parse(new class_6903<>(Map.of()), data));
        // Data without structure_set_registry fails too, so both the key in the JSON and the
        // registry in the ops are required.
        assertThrows(IllegalArgumentException.class, () -> MiningChunkGenerator.CODEC.parse(ops, JsonParser.parseString("{" + biome + "}")));
    }

    @Test
    void serverDecodesTheDimensionAndChunksGetTheLayers() {
        class_3218 mining = new MinecraftServer().method_3847(class_5321.method_29179(class_7924.field_41223, MiningDimension.id("mining")));
        class_2794 generator = assertInstanceOf(MiningChunkGenerator.class, mining.chunkGenerator());
        // 246 is the surface height at column (0, 0), the same as the bottom of the top layer
        // below.
        assertEquals(246, generator.method_16397(0, 0, null, mining, null));
        List<Object> expected = List.of(class_2246.field_10471, class_2246.field_10515, class_2246.field_28888, class_2246.field_10340,
                class_2246.field_10566, class_2246.field_10219, class_2246.field_10124);
        // Bottom and top y of each layer, matched by index to expected: layer 2 spans 48 to 111,
        // layer 5 is the single level 245, and the top layer runs from 246 up to 319.
        int[] lowest = {-64, 0, 48, 112, 240, 245, 246};
        int[] highest = {-1, 47, 111, 239, 244, 245, 319};
        for (int i = 0; i < expected.size(); i++) {
            // Only the two ends of each range are probed, and only at column (17, -30).
            assertSame(expected.get(i), mining.method_8320(new class_2338(17, lowest[i], -30)).method_26204());
            assertSame(expected.get(i), mining.method_8320(new class_2338(17, highest[i], -30)).method_26204());
        }
    }
}
