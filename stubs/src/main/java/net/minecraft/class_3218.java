// Stand-in for Minecraft's ServerWorld (intermediary class_3218): a world that generates and ticks.
package net.minecraft;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 implements class_5281 {
    private final class_2794 generator;

    public class_3218(class_5321<class_1937> key, class_2794 generator, int bottomY, int height) {
        super(key, false, bottomY, height);
        this.generator = generator;
    }

    /** The world's chunk generator; null for a world that makes empty chunks. */
    public class_2794 chunkGenerator() {
        return generator;
    }

    /** Runs the generator's steps in the game's order: noise, surface, carvers, features, entities. */
    @Override
    protected void generate(class_2791 chunk) {
        if (generator == null) return;
        generator.method_12088(Runnable::run, null, null, null, chunk).join();
        generator.method_12110(null, null, null, chunk);
        generator.method_12108(null, 0L, null, null, null, chunk, class_2893.class_2894.field_12886);
        generator.method_12102(this, chunk, null);
        generator.method_12107(null);
    }

    /** Generation may only write into chunks that are loaded, so it never loads one more. */
    @Override
    public boolean method_37368(class_2338 pos) {
        return !method_31601(pos.method_10264()) && isChunkLoaded(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    /** One game tick: each block entity ticks through its block's ticker. */
    @SuppressWarnings("unchecked")
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        for (Map.Entry<class_2338, class_2586> entry : new ArrayList<>(blockEntities.entrySet())) {
            class_2680 state = method_8320(entry.getKey());
            if (!(state.method_26204() instanceof class_2237 block)) continue;
            class_5558<class_2586> ticker = block.method_31645(this, state, (class_2591<class_2586>) entry.getValue().method_11017());
            if (ticker != null) ticker.tick(this, entry.getKey(), state, entry.getValue());
        }
    }
}
