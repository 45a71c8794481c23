// Stand-in for Minecraft's World (intermediary class_1937): block states by chunk, block entities by position.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1937 implements class_5539 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));

    public final boolean field_9236;
    private final class_5321<class_1937> key;
    private final int bottomY;
    private final int height;
    private final class_5819 random = new class_5819(0L);
    private final Map<Long, class_2791> chunks = new HashMap<>();
    protected final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();

    protected class_1937(class_5321<class_1937> key, boolean isClient, int bottomY, int height) {
        this.key = key;
        this.field_9236 = isClient;
        this.bottomY = bottomY;
        this.height = height;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    @Override
    public int method_31607() {
        return bottomY;
    }

    @Override
    public int method_31605() {
        return height;
    }

    public class_5819 method_8409() {
        return random;
    }

    private static long chunkKey(int chunkX, int chunkZ) {
        return ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL);
    }

    protected boolean isChunkLoaded(int chunkX, int chunkZ) {
        return chunks.containsKey(chunkKey(chunkX, chunkZ));
    }

    /** The chunk at these chunk coordinates, generated when first asked for. */
    public class_2791 method_8497(int chunkX, int chunkZ) {
        class_2791 chunk = chunks.get(chunkKey(chunkX, chunkZ));
        if (chunk == null) {
            chunk = new class_2791(new class_1923(chunkX, chunkZ), this);
            chunks.put(chunkKey(chunkX, chunkZ), chunk);
            generate(chunk);
        }
        return chunk;
    }

    /** Fills a chunk that was just made; a world without a generator leaves it empty. */
    protected void generate(class_2791 chunk) {
    }

    public class_2680 method_8320(class_2338 pos) {
        if (method_31601(pos.method_10264())) return class_2246.field_10124.method_9564();
        return method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4).method_8320(pos);
    }

    /**
     * Sets a state. A new block drops the old block entity and, if it has one, gets its own; a new
     * state of the same block keeps it. The flags (neighbour updates, sync) mean nothing here.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (method_31601(pos.method_10264())) return false;
        class_2338 at = pos.method_10062();
        class_2680 old = method_8497(at.method_10263() >> 4, at.method_10260() >> 4).method_12010(at, state, false);
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(at);
            if (state.method_26204() instanceof class_2237 provider) blockEntities.put(at, provider.method_10123(at, state));
        }
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** The first height above the highest block of the column that is not air. */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int y = bottomY + height - 1; y >= bottomY; y--) {
            if (method_8320(pos.method_10103(x, y, z)).method_26204() != class_2246.field_10124) return y + 1;
        }
        return bottomY;
    }
}
