// Stand-in for Minecraft's ChunkGenerator (intermediary class_2794): fills chunks step by step.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public abstract class class_2794 {
    protected final class_2378<class_7059> field_37053;
    protected final class_1966 field_12761;

    public class_2794(class_1966 biomeSource) {
        this(null, Optional.empty(), biomeSource);
    }

    /**
     * This stub ignores the structure overrides, unlike Minecraft's generator, which keeps them to
     * limit the structure sets it places.
     */
    public class_2794(class_2378<class_7059> structureSetRegistry, Optional<?> structureOverrides, class_1966 biomeSource) {
        this.field_37053 = structureSetRegistry;
        this.field_12761 = biomeSource;
    }

    protected abstract Codec<? extends class_2794> method_28506();

    public class_1966 method_12098() {
        return field_12761;
    }

    public abstract CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk);

    public abstract void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk);

    public abstract void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep);

    /** Places the features of the chunk's biomes; the stand-in's biomes have none. */
    public void method_12102(class_5281 world, class_2791 chunk, class_5138 accessor) {
    }

    public abstract void method_12107(class_3233 region);

    public abstract int method_12104();

    public abstract int method_16398();

    public abstract int method_33730();

    public abstract int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig);

    public abstract class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig);

    public abstract void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos);
}
