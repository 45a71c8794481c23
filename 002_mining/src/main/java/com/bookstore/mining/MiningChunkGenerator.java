/*
 * Builds a fixed layered world for the "mining" generator and then scatters mod ores through it.
 * The codec rebuilds the generator from its structure-set registry and biome source. Block filling
 * runs asynchronously in method_12088: every column from y -64 up to 319 takes the block chosen by
 * getLayerBlock for its height, and heights above 245 are left untouched. Feature placement in
 * method_12102 first runs the superclass pass. It then calls placeOre for each ore of the loaded
 * mods, and placeOre draws several centers per chunk and hands each one to placeOreVein.
 * placeOreVein only swaps blocks from the four lowest layers, so the ores follow the layers that
 * getLayerBlock lays down.
 */
package com.bookstore.mining;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1923;
import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2893;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3233;
import net.minecraft.class_3532;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5539;
import net.minecraft.class_5819;
import net.minecraft.class_6748;
import net.minecraft.class_6903;
import net.minecraft.class_7059;
import net.minecraft.class_7138;

public class MiningChunkGenerator extends class_2794 {

    /**
     * Serializes two fields: the registry stored in field_37053 as "structure_set_registry" and
     * the biome source from method_12098 as "biome_source". Decoding passes both, in that order,
     * to the two-argument constructor.
     */
    public static final Codec<MiningChunkGenerator> CODEC = RecordCodecBuilder.create((instance) ->
        instance.group(
            class_6903.method_40419(class_2378.field_37227)
                .fieldOf("structure_set_registry").forGetter((g) -> g.field_37053),
            class_1966.field_24713.fieldOf("biome_source").forGetter(class_2794::method_12098)
        ).apply(instance, instance.stable((BiFunction<class_2378, class_1966, MiningChunkGenerator>) MiningChunkGenerator::new))
    );

    public MiningChunkGenerator(class_2378<class_7059> structureSetRegistry, class_1966 biomeSource) {
        // The superclass gets Optional.empty() as its second argument, so the generator adds
        // nothing of its own there.
        super(structureSetRegistry, Optional.empty(), biomeSource);
    }

    @Override
    protected Codec<? extends class_2794> method_28506() {
        return CODEC;
    }

    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
        // Filling runs on the supplied executor, and the future completes with the same chunk
        // object after every column has been written.
        return CompletableFuture.supplyAsync(() -> {
            class_2338.class_2339 pos = new class_2338.class_2339();
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    // The range runs from method_33730() (-64) up to -64 + method_12104() (384),
                    // so y covers -64 to 319. That makes 16 × 16 × 384 = 98,304 calls to
                    // getLayerBlock per chunk.
                    for (int y = method_33730(); y < method_33730() + method_12104(); y++) {
                        class_2248 block = getLayerBlock(y);
                        if (block != null) {
                            // x and z are chunk-local (0–15). Heights for which getLayerBlock
                            // returns null are skipped, so nothing is written there.
                            chunk.method_12010(pos.method_10103(x, y, z), block.method_9564(), false);
                        }
                    }
                }
            }
            return chunk;
        }, executor);
    }

    /**
     * Maps a height to its layer block, with each lower bound inclusive and each upper bound
     * exclusive. For example, y = 47 gives field_10515 and y = 48 gives field_28888. Every height
     * below -64 or above 245 returns null.
     */
    private class_2248 getLayerBlock(int y) {
        if (y >= -64 && y < 0) return class_2246.field_10471;
        if (y >= 0 && y < 48) return class_2246.field_10515;
        if (y >= 48 && y < 112) return class_2246.field_28888;
        if (y >= 112 && y < 240) return class_2246.field_10340;
        if (y >= 240 && y < 245) return class_2246.field_10566;
        if (y == 245) return class_2246.field_10219;
        return null;
    }

    @Override
    public void method_12102(class_5281 world, class_2791 chunk, class_5138 accessor) {
        // Runs the superclass feature pass before any ores are added, so veins are placed into the
        // chunk after that pass.
        super.method_12102(world, chunk, accessor);

        boolean hasCreate = FabricLoader.getInstance().isModLoaded("create");
        boolean hasTR = FabricLoader.getInstance().isModLoaded("techreborn");
        boolean hasIndrev = FabricLoader.getInstance().isModLoaded("indrev");

        // Mod presence is checked on each call. An ore list is placed only when its mod is loaded,
        // and its ids are looked up in the block registry.
        if (hasCreate) {
            placeOre(world, chunk, "create:zinc_ore", "create:deepslate_zinc_ore", 12, 48, 212, 4);
        }

        if (hasTR) {
            // Surface/Deepslate ores
            placeOre(world, chunk, "techreborn:bauxite_ore", "techreborn:deepslate_bauxite_ore", 10, 48, 200, 8);
            placeOre(world, chunk, "techreborn:galena_ore", "techreborn:deepslate_galena_ore", 8, 48, 180, 8);
            placeOre(world, chunk, "techreborn:iridium_ore", "techreborn:deepslate_iridium_ore", 6, 48, 140, 4);
            placeOre(world, chunk, "techreborn:lead_ore", "techreborn:deepslate_lead_ore", 10, 48, 200, 8);
            placeOre(world, chunk, "techreborn:ruby_ore", "techreborn:deepslate_ruby_ore", 6, 48, 140, 4);
            placeOre(world, chunk, "techreborn:sapphire_ore", "techreborn:deepslate_sapphire_ore", 4, 48, 140, 4);
            placeOre(world, chunk, "techreborn:silver_ore", "techreborn:deepslate_silver_ore", 8, 48, 180, 8);
            placeOre(world, chunk, "techreborn:tin_ore", "techreborn:deepslate_tin_ore", 12, 48, 212, 8);

            // Mid-layer ores (no deepslate variant, place same type)
            placeOre(world, chunk, "techreborn:cinnabar_ore", "", 9, 0, 48, 6);
            placeOre(world, chunk, "techreborn:pyrite_ore", "", 9, 0, 48, 6);

            // Deep ores
            placeOre(world, chunk, "techreborn:sodalite_ore", "", 10, -64, 0, 8);
            placeOre(world, chunk, "techreborn:sheldonite_ore", "", 6, -64, 0, 8);
            placeOre(world, chunk, "techreborn:tungsten_ore", "", 6, -64, 0, 8);
            placeOre(world, chunk, "techreborn:peridot_ore", "", 8, -64, 0, 8);
        }

        if (hasIndrev) {
            // When techreborn is loaded, indrev adds only nikolite. The tin, lead, silver and
            // tungsten veins come from the techreborn list instead.
            if (!hasTR) {
                // Only add surface/deepslate ores from indrev if TR is NOT present (avoid duplicates)
                placeOre(world, chunk, "indrev:tin_ore", "indrev:deepslate_tin_ore", 12, 48, 212, 8);
                placeOre(world, chunk, "indrev:lead_ore", "indrev:deepslate_lead_ore", 10, 48, 200, 8);
                placeOre(world, chunk, "indrev:silver_ore", "indrev:deepslate_silver_ore", 8, 48, 180, 8);
                placeOre(world, chunk, "indrev:tungsten_ore", "indrev:deepslate_tungsten_ore", 3, 48, 140, 4);
                placeOre(world, chunk, "indrev:nikolite_ore", "indrev:deepslate_nikolite_ore", 6, 48, 160, 6);
            } else {
                // If TR is present, only add unique indrev ores that TR doesn't have
                placeOre(world, chunk, "indrev:nikolite_ore", "indrev:deepslate_nikolite_ore", 6, 48, 160, 6);
            }
        }
    }

    private void placeOreVein(class_5281 world, class_2338 center, class_2248 ore, class_2248 deepslateOre, class_5819 random, int size) {
        // The vein's axis lies flat at an angle drawn from the random source and scaled by π.
        // halfLength sets its reach, so size 8 reaches ±1 block from the center on x and z.
        float angle = random.method_43057() * (float) Math.PI;
        float halfLength = size / 8.0f;

        double startX = center.method_10263() + Math.sin(angle) * halfLength;
        double endX = center.method_10263() - Math.sin(angle) * halfLength;
        double startZ = center.method_10260() + Math.cos(angle) * halfLength;
        double endZ = center.method_10260() - Math.cos(angle) * halfLength;
        // Each end's height is the center plus method_43048(3) − 2. When the draw is between 0 and
        // 2, the end sits between 2 blocks below the center and the center itself.
        double startY = center.method_10264() + random.method_43048(3) - 2;
        double endY = center.method_10264() + random.method_43048(3) - 2;

        // x, y, z and radius for each point along the vein
        double[] points = new double[size * 4];
        for (int k = 0; k < size; k++) {
            float fraction = (float) k / size;
            double pointX = class_3532.method_16436(fraction, startX, endX);
            double pointY = class_3532.method_16436(fraction, startY, endY);
            double pointZ = class_3532.method_16436(fraction, startZ, endZ);
            double radiusNoise = random.method_43058() * size / 16.0;
            // The radius swells toward the middle of the vein, where fraction = 0.5 makes the sine
            // equal 1. With size 8 and a draw of 0.5, radiusNoise = 0.25 and the radius is (2 ×
            // 0.25 + 1) / 2 = 0.75. At fraction 0 the same draw gives (0.25 + 1) / 2 = 0.625.
            // Because the noise is never negative, the radius is never below 0.5.
            double radius = ((class_3532.method_15374((float) Math.PI * fraction) + 1.0f) * radiusNoise + 1.0) / 2.0;
            points[k * 4] = pointX;
            points[k * 4 + 1] = pointY;
            points[k * 4 + 2] = pointZ;
            points[k * 4 + 3] = radius;
        }

        // Discard spheres that lie completely inside another one
        for (int k = 0; k < size - 1; k++) {
            if (points[k * 4 + 3] <= 0.0) continue;
            for (int m = k + 1; m < size; m++) {
                if (points[m * 4 + 3] <= 0.0) continue;
                double dX = points[k * 4] - points[m * 4];
                double dY = points[k * 4 + 1] - points[m * 4 + 1];
                double dZ = points[k * 4 + 2] - points[m * 4 + 2];
                double dRadius = points[k * 4 + 3] - points[m * 4 + 3];
                // One sphere lies inside the other when the gap between the radii is larger than
                // the distance between the centers. The smaller sphere then gets a radius of -1
                // and is skipped when blocks are filled.
                if (dRadius * dRadius > dX * dX + dY * dY + dZ * dZ) {
                    if (dRadius > 0.0) {
                        points[m * 4 + 3] = -1.0;
                    } else {
                        points[k * 4 + 3] = -1.0;
                    }
                }
            }
        }

        class_2338.class_2339 mutable = new class_2338.class_2339();
        for (int m = 0; m < size; m++) {
            double radius = points[m * 4 + 3];
            // This skips the spheres that were marked -1 in the pass above.
            if (radius < 0.0) continue;
            double cx = points[m * 4];
            double cy = points[m * 4 + 1];
            double cz = points[m * 4 + 2];
            int minX = (int) Math.floor(cx - radius);
            int minY = (int) Math.floor(cy - radius);
            int minZ = (int) Math.floor(cz - radius);
            int maxX = (int) Math.floor(cx + radius);
            int maxY = (int) Math.floor(cy + radius);
            int maxZ = (int) Math.floor(cz + radius);

            for (int x = minX; x <= maxX; x++) {
                // Each block is tested by its center (+0.5) in coordinates scaled by the radius.
                // The checks on x, then x+y, then x+y+z let whole rows be skipped early once a
                // partial sum already reaches 1.
                double dx = (x + 0.5 - cx) / radius;
                if (dx * dx >= 1.0) continue;
                for (int y = minY; y <= maxY; y++) {
                    double dy = (y + 0.5 - cy) / radius;
                    if (dx * dx + dy * dy >= 1.0) continue;
                    for (int z = minZ; z <= maxZ; z++) {
                        double dz = (z + 0.5 - cz) / radius;
                        if (dx * dx + dy * dy + dz * dz >= 1.0) continue;
                        // Any height for which world.method_31601 returns true is skipped before a
                        // position is built or read.
                        if (world.method_31601(y)) continue;

                        mutable.method_10103(x, y, z);
                        // Writes happen only where world.method_37368 accepts the position. The
                        // rest of the sphere is dropped silently.
                        if (world.method_37368(mutable)) {
                            class_2248 cur = world.method_8320(mutable).method_26204();
                            // field_10340 gets the plain ore and field_28888 gets the deepslate
                            // variant. field_10515 and field_10471 also get the plain ore. Every
                            // other block, including the two top layers field_10566 and
                            // field_10219, stays as it is.
                            if (cur == class_2246.field_10340) {
                                world.method_8652(mutable, ore.method_9564(), 3);
                            } else if (cur == class_2246.field_28888) {
                                world.method_8652(mutable, deepslateOre.method_9564(), 3);
                            } else if (cur == class_2246.field_10515 || cur == class_2246.field_10471) {
                                world.method_8652(mutable, ore.method_9564(), 3);
                            }
                        }
                    }
                }
            }
        }
    }

    private void placeOre(class_5281 world, class_2791 chunk, String oreId, String deepslateOreId, int count, int minY, int maxY, int size) {
        class_2248 ore = class_2378.field_11146.method_10223(new class_2960(oreId));
        // The ore is skipped when the lookup returns field_10124.
        if (ore == class_2246.field_10124) return;

        class_2248 deepslateOre;
        // An empty deepslate id, or a lookup that returns field_10124, falls back to the plain
        // ore, so placeOreVein always receives two usable blocks.
        if (deepslateOreId.isEmpty()) {
            deepslateOre = ore;
        } else {
            deepslateOre = class_2378.field_11146.method_10223(new class_2960(deepslateOreId));
            if (deepslateOre == class_2246.field_10124) {
                deepslateOre = ore;
            }
        }

        class_1923 chunkPos = chunk.method_12004();
        class_5819 random = world.method_8409();
        for (int i = 0; i < count; i++) {
            int x = chunkPos.method_8326() + random.method_43048(16);
            int z = chunkPos.method_8328() + random.method_43048(16);
            // The height is drawn from minY up to maxY − 1, so maxY must exceed minY. For example,
            // 48 and 212 give centers from 48 to 211. x and z fall inside this chunk's 16×16
            // columns, but the vein around them may reach past the chunk.
            int y = minY + random.method_43048(maxY - minY);
            class_2338 center = new class_2338(x, y, z);
            placeOreVein(world, center, ore, deepslateOre, random, size);
        }
    }

    /**
     * This pass does nothing for this generator, and the next two overrides are empty in the same
     * way.
     */
    @Override
    public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep) { }

    @Override
    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) { }

    @Override
    public void method_12107(class_3233 region) { }

    /**
     * Together with method_33730 this sets the span that method_12088 fills: 384 levels starting
     * at -64.
     */
    @Override
    public int method_12104() { return 384; }

    @Override
    public int method_16398() { return 0; }

    @Override
    public int method_33730() { return -64; }

    /**
     * Always 246, the first free level above the topmost layer in getLayerBlock. Change both
     * together.
     */
    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) { return 246; }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        // Every column is reported as starting at method_33730() and holding no block states.
        return new class_4966(method_33730(), new class_2680[0]);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {
        // Adds a single fixed line of text and ignores the position.
        text.add("Mining Dimension Generator");
    }
}
