/*
 * Builds a layered underground world and scatters ore veins from other mods through it.
 * method_12088 writes fixed horizontal bands from getLayerBlock into every column of the chunk.
 * method_12102 then checks which supported mods are loaded and calls placeOre for each ore;
 * placeOre picks random vein centres in the chunk and passes each one to placeOreVein. Veins only
 * convert stone, deepslate, netherrack and end stone, so ore appears only inside the bands the
 * fill pass laid down. The vertical limits come from method_33730 and method_12104.
 */
package com.bookstore.mining;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1923;
import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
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
import net.minecraft.class_7138;
import net.minecraft.class_7923;

public class MiningChunkGenerator extends class_2794 {
    /**
     * Only the biome source is encoded: it is read from the inherited field_12761 and fed back to
     * the constructor, and the generator has no other fields of its own to save.
     */
    public static final Codec<MiningChunkGenerator> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    class_1966.field_24713.fieldOf("biome_source").forGetter(generator -> generator.field_12761)
            ).apply(instance, MiningChunkGenerator::new));


    public MiningChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected Codec<? extends class_2794> method_28506() {
        return CODEC;
    }

    /**
     * The fill runs on the supplied executor and completes with the same chunk object it was
     * given; x and z are chunk-local 0 to 15, while y is absolute.
     */
    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
        // Fill every column with fixed layers; nothing is placed above y = 245
        return CompletableFuture.supplyAsync(() -> {
            class_2338.class_2339 pos = new class_2338.class_2339();
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    // y runs from -64 up to -64 + 384 = 320 exclusive; above 245 getLayerBlock
                    // gives null, so no write happens there.
                    for (int y = this.method_33730(); y < this.method_33730() + this.method_12104(); y++) {
                        class_2248 block = getLayerBlock(y);
                        if (block != null) {
                            chunk.method_12010(pos.method_10103(x, y, z), block.method_9564(), false);
                        }
                    }
                }
            }
            return chunk;
        }, executor);
    }

    /**
     * Bands are half-open and tested in ascending order, so y = 47 returns netherrack while y = 48
     * falls through to deepslate. Outside -64 to 245 the result is null, which the caller treats
     * as leave untouched.
     */
    private class_2248 getLayerBlock(int y) {
        if (y >= -64 && y < 0) return class_2246.field_10471; // End stone
        if (y >= 0 && y < 48) return class_2246.field_10515; // Netherrack
        if (y >= 48 && y < 112) return class_2246.field_28888; // Deepslate
        if (y >= 112 && y < 240) return class_2246.field_10340; // Stone
        if (y >= 240 && y < 245) return class_2246.field_10566; // Dirt
        // method_16397 returns the level just above this one.
        if (y == 245) return class_2246.field_10219; // Grass block
        return null; // Air above
    }

    /**
     * The inherited pass runs before any ore is added. Mod presence is rechecked for every chunk,
     * and placeOre returns early for an id that resolves to field_10124, so a loaded mod that
     * lacks one ore id still gets its other ores.
     */
    @Override
    public void method_12102(class_5281 world, class_2791 chunk, class_5138 accessor) {
        // Scatter ore veins from the supported tech mods that are loaded
        super.method_12102(world, chunk, accessor);

        boolean hasCreate = FabricLoader.getInstance().isModLoaded("create");
        boolean hasTR = FabricLoader.getInstance().isModLoaded("techreborn");
        boolean hasIndrev = FabricLoader.getInstance().isModLoaded("indrev");

        if (hasCreate) {
            // Zinc ore with both stone and deepslate variants
            placeOre(world, chunk, "create:zinc_ore", "create:deepslate_zinc_ore", 12, 48, 212, 4);
        }

        // This branch makes fourteen placeOre calls. The paired ores all start at 48, so their
        // veins cross deepslate below 112 and stone from 112 up, and each host takes its own
        // variant.
        if (hasTR) {
            // Ores with stone and deepslate variants
            placeOre(world, chunk, "techreborn:bauxite_ore", "techreborn:deepslate_bauxite_ore", 10, 48, 200, 8);
            placeOre(world, chunk, "techreborn:galena_ore", "techreborn:deepslate_galena_ore", 8, 48, 180, 8);
            placeOre(world, chunk, "techreborn:iridium_ore", "techreborn:deepslate_iridium_ore", 6, 48, 140, 4);
            placeOre(world, chunk, "techreborn:lead_ore", "techreborn:deepslate_lead_ore", 10, 48, 200, 8);
            placeOre(world, chunk, "techreborn:ruby_ore", "techreborn:deepslate_ruby_ore", 6, 48, 140, 4);
            placeOre(world, chunk, "techreborn:sapphire_ore", "techreborn:deepslate_sapphire_ore", 4, 48, 140, 4);
            placeOre(world, chunk, "techreborn:silver_ore", "techreborn:deepslate_silver_ore", 8, 48, 180, 8);
            placeOre(world, chunk, "techreborn:tin_ore", "techreborn:deepslate_tin_ore", 12, 48, 212, 8);
            // Ores without a deepslate variant
            placeOre(world, chunk, "techreborn:cinnabar_ore", "", 9, 0, 48, 6);
            // This call and the cinnabar call above use 0 to 48, the netherrack band, and the four
            // calls below use -64 to 0, the end stone band. Both hosts take the plain ore, and the
            // empty deepslate id makes placeOre reuse it for any deepslate a vein reaches.
            placeOre(world, chunk, "techreborn:pyrite_ore", "", 9, 0, 48, 6);
            // Sodalite
            placeOre(world, chunk, "techreborn:sodalite_ore", "", 10, -64, 0, 8);
            // sheldonite
            placeOre(world, chunk, "techreborn:sheldonite_ore", "", 6, -64, 0, 8);
            // Tungsten
            placeOre(world, chunk, "techreborn:tungsten_ore", "", 6, -64, 0, 8);
            // Peridot
            placeOre(world, chunk, "techreborn:peridot_ore", "", 8, -64, 0, 8);
        }

        if (hasIndrev) {
            // Without techreborn, five indrev ores are placed. Tin, lead and silver use the same
            // counts, heights and sizes as the techreborn versions, while tungsten sits at 48 to
            // 140 instead of in the end stone band.
            if (hasTR) {
                // Tech Reborn already supplies the shared metals, so only nikolite is added
                placeOre(world, chunk, "indrev:nikolite_ore", "indrev:deepslate_nikolite_ore", 6, 48, 160, 6);
            } else {
                // IndReV ores (if not already covered by TR)
                placeOre(world, chunk, "indrev:tin_ore", "indrev:deepslate_tin_ore", 12, 48, 212, 8);
                placeOre(world, chunk, "indrev:lead_ore", "indrev:deepslate_lead_ore", 10, 48, 200, 8);
                placeOre(world, chunk, "indrev:silver_ore", "indrev:deepslate_silver_ore", 8, 48, 180, 8);
                placeOre(world, chunk, "indrev:tungsten_ore", "indrev:deepslate_tungsten_ore", 3, 48, 140, 4);
                placeOre(world, chunk, "indrev:nikolite_ore", "indrev:deepslate_nikolite_ore", 6, 48, 160, 6);
            }
        }
    }

    // Place ore using vein generation similar to vanilla, choosing deepslate variant based on local host block
    private void placeOreVein(class_5281 world, class_2338 center, class_2248 ore, class_2248 deepslateOre, class_5819 random, int size) {
        // The vein is a straight segment through the centre at a random horizontal angle, with a
        // half length of size / 8: size 8 puts each end one block from the centre, and size 4 puts
        // it half a block away. Each end's height gets its own method_43048(3) - 2 offset, so the
        // segment can tilt.
        float angle = random.method_43057() * (float) Math.PI;
        float halfLength = size / 8.0F;
        double startX = center.method_10263() + Math.sin(angle) * halfLength;
        double endX = center.method_10263() - Math.sin(angle) * halfLength;
        double startZ = center.method_10260() + Math.cos(angle) * halfLength;
        double endZ = center.method_10260() - Math.cos(angle) * halfLength;
        double startY = center.method_10264() + random.method_43048(3) - 2.0;
        double endY = center.method_10264() + random.method_43048(3) - 2.0;
        // Per sphere: x, y, z, radius
        double[] spheres = new double[size * 4];

        // One sphere is placed per unit of size, at progress i / size. For size 4 that gives 0,
        // 0.25, 0.5 and 0.75, so the last sphere stops short of the far end.
        for (int i = 0; i < size; i++) {
            float progress = (float) i / size;
            double px = class_3532.method_16436(progress, startX, endX);
            double py = class_3532.method_16436(progress, startY, endY);
            double pz = class_3532.method_16436(progress, startZ, endZ);
            double scale = random.method_43058() * size / 16.0;
            // scale is method_43058 times size / 16. For size 8, a scale of 0.5 and a method_15374
            // value of 1, the radius is ((1 + 1) × 0.5 + 1) / 2 = 1.0; a scale of 0 gives 0.5
            // whatever method_15374 returns.
            double radius = ((class_3532.method_15374((float) Math.PI * progress) + 1.0F) * scale + 1.0) / 2.0;
            spheres[i * 4] = px;
            spheres[i * 4 + 1] = py;
            spheres[i * 4 + 2] = pz;
            spheres[i * 4 + 3] = radius;
        }

        // Drop spheres that lie fully inside a larger one
        for (int i = 0; i < size - 1; i++) {
            // A radius at or below zero marks a sphere that has already been dropped, so it takes
            // no further part in the comparisons.
            if (spheres[i * 4 + 3] <= 0.0) continue;

            for (int j = i + 1; j < size; j++) {
                if (spheres[j * 4 + 3] <= 0.0) continue;

                double dx = spheres[i * 4 + 0] - spheres[j * 4 + 0];
                double dy = spheres[i * 4 + 1] - spheres[j * 4 + 1];
                double dz = spheres[i * 4 + 2] - spheres[j * 4 + 2];
                double dr = spheres[i * 4 + 3] - spheres[j * 4 + 3];

                // A squared radius difference larger than the squared centre distance means the
                // smaller sphere lies inside the larger one. If dr > 0, sphere i is the larger, so
                // j is marked -1; otherwise i is marked. Radii 1.0 and 0.5 with centres 0.3 apart
                // give 0.25 > 0.09, which drops the 0.5 sphere. Equal radii never drop either
                // sphere.
                if (dr * dr > dx * dx + dy * dy + dz * dz) {
                    if (dr > 0.0) {
                        spheres[j * 4 + 3] = -1.0;
                    } else {
                        spheres[i * 4 + 3] = -1.0;
                    }
                }
            }
        }

        class_2338.class_2339 mutable = new class_2338.class_2339();
        for (int i = 0; i < size; i++) {
            double r = spheres[i * 4 + 3];
            if (r < 0.0) continue;

            double x = spheres[i * 4 + 0];
            double y = spheres[i * 4 + 1];
            double z = spheres[i * 4 + 2];
            // The box from floor(c - r) to floor(c + r) on each axis covers every block centre
            // that can fall inside the sphere; x = 10.2 with r = 1.0 gives 9 to 11.
            int minX = (int) Math.floor(x - r);
            int minY = (int) Math.floor(y - r);
            int minZ = (int) Math.floor(z - r);
            int maxX = (int) Math.floor(x + r);
            int maxY = (int) Math.floor(y + r);
            int maxZ = (int) Math.floor(z + r);

            // Offsets are measured from the block centre (+0.5) and divided by r, which turns the
            // check into a unit-sphere test. The partial sums let whole x slices and y rows be
            // skipped early. For bx = 9, x = 10.2 and r = 1, dx = -0.7 and 0.49 < 1, so the slice
            // is kept.
            for (int bx = minX; bx <= maxX; bx++) {
                double dx = (bx + 0.5 - x) / r;
                if (dx * dx >= 1.0) continue;
                for (int by = minY; by <= maxY; by++) {
                    double dy = (by + 0.5 - y) / r;
                    if (dx * dx + dy * dy >= 1.0) continue;
                    for (int bz = minZ; bz <= maxZ; bz++) {
                        double dz = (bz + 0.5 - z) / r;
                        if (dx * dx + dy * dy + dz * dz >= 1.0) continue;
                        if (world.method_31601(by)) continue; // skip heights outside the world

                        mutable.method_10103(bx, by, bz);
                        if (!world.method_37368(mutable)) continue; // only replace where the world allows setting blocks

                        // Dirt, grass, air and blocks already turned to ore match none of these
                        // branches, so they stay as they are and a later vein never overwrites
                        // earlier ore.
                        class_2248 cur = world.method_8320(mutable).method_26204();
                        if (cur == class_2246.field_10340) {
                            // Stone
                            world.method_8652(mutable, ore.method_9564(), 3);
                        } else if (cur == class_2246.field_28888) {
                            // Deepslate
                            world.method_8652(mutable, deepslateOre.method_9564(), 3);
                        } else if (cur == class_2246.field_10515 || cur == class_2246.field_10471) {
                            // Netherrack or end stone
                            world.method_8652(mutable, ore.method_9564(), 3);
                        }
                    }
                }
            }
        }
    }

    /**
     * count is the number of vein centres, not blocks, and a vein can place nothing if it touches
     * no host rock. Both ids are looked up in field_41175. The world's method_8409 random drives
     * both the centres chosen here and the vein shapes.
     */
    private void placeOre(class_5281 world, class_2791 chunk, String oreId, String deepslateOreId, int count, int minY, int maxY, int size) {
        class_2248 ore = class_7923.field_41175.method_10223(new class_2960(oreId));
        if (ore == class_2246.field_10124) return;
        class_2248 deepslateOre;
        if (deepslateOreId.isEmpty()) {
            deepslateOre = ore;
        } else {
            deepslateOre = class_7923.field_41175.method_10223(new class_2960(deepslateOreId));
            if (deepslateOre == class_2246.field_10124) {
                deepslateOre = ore; // fallback if id missing
            }
        }
        class_1923 cp = chunk.method_12004();
        class_5819 random = world.method_8409();

        for (int i = 0; i < count; i++) {
            int x = cp.method_8326() + random.method_43048(16);
            int z = cp.method_8328() + random.method_43048(16);
            // y is minY plus method_43048(maxY - minY); for zinc at 48 to 212, the draw is bounded
            // by 164.
            int y = minY + random.method_43048(maxY - minY);
            class_2338 center = new class_2338(x, y, z);
            placeOreVein(world, center, ore, deepslateOre, random, size);
        }
    }

    private int countOreInChunk(class_5281 world, class_2791 chunk, class_2248 ore) {
        int count = 0;
        class_1923 cp = chunk.method_12004();
        for (int x = cp.method_8326(); x < cp.method_8326() + 16; x++) {
            for (int z = cp.method_8328(); z < cp.method_8328() + 16; z++) {
                for (int y = -64; y < 240; y++) {
                    if (world.method_8320(new class_2338(x, y, z)).method_26204() == ore) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    @Override
    public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep) {

    }

    @Override
    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) {

    }

    @Override
    public void method_12107(class_3233 region) {

    }

    @Override
    public int method_12104() {
        // With the bottom at -64 from method_33730, a height of 384 puts the top at 320, which is
        // the fill loop's exclusive bound.
        return 384;
    }

    @Override
    public int method_16398() {
        return 0;
    }

    @Override
    public int method_33730() {
        return -64;
    }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        // The first free level above the grass layer, for every column and heightmap type.
        return 246;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        return new class_4966(this.method_33730(), new class_2680[0]);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {
        text.add("Mining Dimension Generator");
    }
}
