// Stand-in for DataFixerUpper's Codec: decodes and encodes a value as JSON through gson.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface Codec<A> {
    /** Reads a value, or throws IllegalArgumentException when the input does not fit. */
    A parse(DynamicOps<JsonElement> ops, JsonElement input);

    JsonElement encodeStart(DynamicOps<JsonElement> ops, A value);

    default MapCodec<A> fieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            @Override
            public A decode(DynamicOps<JsonElement> ops, JsonObject input) {
                JsonElement field = input.get(name);
                if (field == null) throw new IllegalArgumentException("No key " + name + " in " + input);
                return codec.parse(ops, field);
            }

            @Override
            public void encode(DynamicOps<JsonElement> ops, A value, JsonObject output) {
                output.add(name, codec.encodeStart(ops, value));
            }
        };
    }
}
