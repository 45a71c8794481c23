// Stand-in for Minecraft's BiomeSource (intermediary class_1966); the stand-in knows the fixed kind only.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;

public final class class_1966 {
    private static final String FIXED = "minecraft:fixed";

    /** Reads {"type": "minecraft:fixed", "biome": id}. */
    public static final Codec<class_1966> field_24713 = new Codec<>() {
        @Override
        public class_1966 parse(DynamicOps<JsonElement> ops, JsonElement input) {
            JsonObject object = input.isJsonObject() ? input.getAsJsonObject() : new JsonObject();
            // Only the fixed type is read here and anything else throws, while Minecraft's biome
            // source codec also reads its other types.
            if (!object.has("type") || !FIXED.equals(new class_2960(object.get("type").getAsString()).toString()) || !object.has("biome")) {
                throw new IllegalArgumentException("Not a fixed biome source: " + input);
            }
            return new class_1966(new class_2960(object.get("biome").getAsString()));
        }

        @Override
        public JsonElement encodeStart(DynamicOps<JsonElement> ops, class_1966 value) {
            JsonObject object = new JsonObject();
            object.addProperty("type", FIXED);
            object.addProperty("biome", value.biome.toString());
            return object;
        }
    };

    private final class_2960 biome;

    public class_1966(class_2960 biome) {
        this.biome = biome;
    }

    @Override
    public String toString() {
        return "fixed " + biome;
    }
}
