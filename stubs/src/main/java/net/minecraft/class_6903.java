// Stand-in for Minecraft's RegistryOps (intermediary class_6903): JSON ops that can hand out registries.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.Map;

public final class class_6903<T> implements DynamicOps<T> {
    private final Map<class_5321<?>, class_2378<?>> registries;

    public class_6903(Map<class_5321<?>, class_2378<?>> registries) {
        this.registries = registries;
    }

    /** A map codec for a registry: its value comes from the ops that read the data; it reads and writes no key. */
    public static <E> MapCodec<class_2378<E>> method_40419(class_5321<class_2378<E>> key) {
        return new MapCodec<>() {
            @Override
            public class_2378<E> decode(DynamicOps<JsonElement> ops, JsonObject input) {
                return registry(ops, key);
            }

            @Override
            public void encode(DynamicOps<JsonElement> ops, class_2378<E> value, JsonObject output) {
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <E> class_2378<E> registry(DynamicOps<JsonElement> ops, class_5321<class_2378<E>> key) {
        class_2378<?> registry = ops instanceof class_6903<?> registryOps ? registryOps.registries.get(key) : null;
        if (registry == null) throw new IllegalArgumentException("No registry " + key.method_29177() + " in " + ops);
        return (class_2378<E>) registry;
    }
}
