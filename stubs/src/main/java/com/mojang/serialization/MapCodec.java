// Stand-in for DataFixerUpper's MapCodec: reads and writes one or more keys of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract A decode(DynamicOps<JsonElement> ops, JsonObject input);

    public abstract void encode(DynamicOps<JsonElement> ops, A value, JsonObject output);

    /** This codec's keys inside an object under one key: missing key or a value that is not an object fails. */
    public MapCodec<A> fieldOf(String name) {
        return codec().fieldOf(name);
    }

    /** A codec for a JSON object holding this codec's keys; a value that is not an object fails. */
    public Codec<A> codec() {
        MapCodec<A> map = this;
        return new Codec<>() {
            @Override
            public A parse(DynamicOps<JsonElement> ops, JsonElement input) {
                if (!input.isJsonObject()) throw new IllegalArgumentException("Not an object: " + input);
                return map.decode(ops, input.getAsJsonObject());
            }

            @Override
            public JsonElement encodeStart(DynamicOps<JsonElement> ops, A value) {
                JsonObject output = new JsonObject();
                map.encode(ops, value, output);
                return output;
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
