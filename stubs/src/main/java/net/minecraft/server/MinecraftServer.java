// Stand-in for Minecraft's MinecraftServer: the overworld and one world per dimension data file.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3300;
import net.minecraft.class_5321;
import net.minecraft.class_6903;
import net.minecraft.class_7059;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    /** The registries that data may ask for: an empty structure set registry. */
    private final Map<class_5321<?>, class_2378<?>> registries =
            Map.of(class_2378.field_37227, new class_2378<class_7059>(null, () -> null));

    /**
     * Makes the overworld (no generator, so its chunks stay empty) and a world for each
     * data/<namespace>/dimension/<name>.json, its generator decoded by the codec that the chunk
     * generator registry holds for the generator's type.
     */
    public MinecraftServer() {
        // The overworld's height range is fixed here at a minimum y of -64 and a height of 384,
        // instead of being read from a dimension type as in the game.
        worlds.put(class_1937.field_25179, new class_3218(class_1937.field_25179, null, -64, 384));
        class_3300 data = new class_3300("data");
        Map<class_2960, String> types = data.method_14488("dimension_type", id -> id.method_12832().endsWith(".json"));
        data.method_14488("dimension", id -> id.method_12832().endsWith(".json")).forEach((file, text) -> {
            JsonObject dimension = JsonParser.parseString(text).getAsJsonObject();
            class_2960 typeId = new class_2960(dimension.get("type").getAsString());
            String typeText = types.get(new class_2960(typeId.method_12836(), "dimension_type/" + typeId.method_12832() + ".json"));
            if (typeText == null) throw new IllegalStateException("No dimension type " + typeId + " for " + file);
            JsonObject type = JsonParser.parseString(typeText).getAsJsonObject();

            JsonObject generatorData = dimension.getAsJsonObject("generator");
            class_2960 generatorType = new class_2960(generatorData.get("type").getAsString());
            Codec<? extends class_2794> codec = class_7923.field_41157.method_10223(generatorType);
            if (codec == null) throw new IllegalStateException("No chunk generator type " + generatorType + " for " + file);
            class_2794 generator = codec.parse(new class_6903<>(registries), generatorData);

            String path = file.method_12832();
            class_2960 id = new class_2960(file.method_12836(), path.substring("dimension/".length(), path.length() - ".json".length()));
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, id);
            // This stub reads only min_y and height from each dimension type, so the type's other
            // fields have no effect here.
            worlds.put(key, new class_3218(key, generator, type.get("min_y").getAsInt(), type.get("height").getAsInt()));
        });
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }
}
