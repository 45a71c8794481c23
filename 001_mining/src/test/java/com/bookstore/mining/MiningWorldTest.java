/*
 * Checks the mining dimension's terrain. The server must decode its chunk generator, every column
 * must follow a fixed stack of layers, and ore veins must appear only for mods declared loaded.
 * layer gives the expected block for a height. oresOfChunk scans one chunk for any block that
 * differs from it and groups the heights where each such block was found.
 */
package com.bookstore.mining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2794;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class MiningWorldTest {
    /**
     * Expected block by height: one block below y 0, others for 0 to 47, 48 to 111, 112 to 239 and
     * 240 to 244, one at exactly 245, and a last one above 245.
     */
    static class_2248 layer(int y) {
        if (y < 0) return class_2246.field_10471;
        if (y < 48) return class_2246.field_10515;
        if (y < 112) return class_2246.field_28888;
        if (y < 240) return class_2246.field_10340;
        if (y < 245) return class_2246.field_10566;
        return y == 245 ? class_2246.field_10219 : class_2246.field_10124;
    }

    /** The heights of each block in chunk (2, 3) that is not the layer block of its height. */
    static Map<class_2248, List<Integer>> oresOfChunk(class_3218 world) {
        Map<class_2248, List<Integer>> ores = new HashMap<>();
        // Chunk (2, 3) covers x 32 to 47 and z 48 to 63, since a chunk spans 16 blocks per axis: 2
        // × 16 = 32 and 3 × 16 = 48.
        for (int x = 32; x < 48; x++) {
            for (int z = 48; z < 64; z++) {
                // -64 to 319 is the full build range the generator reports below: minimum -64 plus
                // height 384.
                for (int y = -64; y < 320; y++) {
                    class_2248 block = world.method_8320(new class_2338(x, y, z)).method_26204();
                    if (block != layer(y)) ores.computeIfAbsent(block, b -> new ArrayList<>()).add(y);
                }
            }
        }
        return ores;
    }

    @Test
    void serverDecodesTheDimensionAndChunksGetTheLayers() {
        class_3218 mining = new Host().mining;
        class_2794 generator = assertInstanceOf(MiningChunkGenerator.class, mining.chunkGenerator());
        assertEquals(-64, generator.method_33730());
        assertEquals(384, generator.method_12104());
        assertEquals(0, generator.method_16398());
        // The height query gives 246 for any column, one above the top layer block at 245.
        assertEquals(246, generator.method_16397(7, 7, null, mining, null));
        List<String> debug = new ArrayList<>();
        generator.method_40450(debug, null, class_2338.field_10980);
        assertEquals(List.of("Mining Dimension Generator"), debug);
        // The column at (-5, 9) lies at negative x, so the layers are checked outside chunk (2, 3)
        // as well.
        for (int y = -64; y < 320; y++) {
            assertEquals(layer(y), mining.method_8320(new class_2338(-5, y, 9)).method_26204(), "y " + y);
        }
    }

    @Test
    void oreVeinsReplaceOnlyTheFourLowerLayersWithTheDeepslateVariantInDeepslate() {
        // The ore blocks are registered before the mod is declared loaded, so only the loaded flag
        // changes between tests.
        class_2248 zinc = Host.block("create:zinc_ore"), deepslateZinc = Host.block("create:deepslate_zinc_ore");
        Host.withMods(() -> {
            Map<class_2248, List<Integer>> ores = oresOfChunk(new Host().mining);
            assertEquals(Set.of(zinc, deepslateZinc), ores.keySet());
            // Plain zinc may sit only from 112 to 239 or below 48, and the deepslate variant only
            // from 48 to 111. The layers from 240 up never hold ore.
            assertTrue(ores.get(zinc).stream().allMatch(y -> y >= 112 && y < 240 || y < 48), ores.get(zinc).toString());
            assertTrue(ores.get(deepslateZinc).stream().allMatch(y -> y >= 48 && y < 112), ores.get(deepslateZinc).toString());
        }, "create");
    }

    @Test
    void unknownOreIdsAreSkipped() {
        // techreborn is loaded but none of its ore ids are registered, so every block in the chunk
        // matches its layer.
        Host.withMods(() -> assertEquals(Map.of(), oresOfChunk(new Host().mining)), "techreborn");
    }

    @Test
    void indrevAddsOnlyNikoliteWhenTechRebornIsLoaded() {
        class_2248 tin = Host.block("indrev:tin_ore"), nikolite = Host.block("indrev:nikolite_ore");
        Host.withMods(() -> {
            assertEquals(Set.of(tin, nikolite), oresOfChunk(new Host().mining).keySet());
        }, "indrev");
        // With techreborn also loaded, the tin vein is dropped and only nikolite remains.
        Host.withMods(() -> assertEquals(Set.of(nikolite), oresOfChunk(new Host().mining).keySet()), "indrev", "techreborn");
    }
}
