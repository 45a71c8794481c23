// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a JSON object codec from its fields.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    /**
     * Decoding failures surface here as IllegalArgumentException thrown by field codecs, unlike
     * DataFixerUpper, whose codecs return a DataResult error.
     */
    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return record.field.codec();
    }

    private JsonObject write(DynamicOps<JsonElement> ops, O value, JsonObject output) {
        field.encode(ops, getter.apply(value), output);
        return output;
    }

    public static final class Instance<O> {
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> t1) {
            return new P1<>(t1);
        }

        /**
         * Only one- and two-field groups exist in this stub; DataFixerUpper's Instance.group takes
         * up to sixteen fields.
         */
        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            return new P2<>(t1, t2);
        }

        /** Marks a constructor as stable; the stand-in has no lifecycles, so it is returned as is. */
        public <A> A stable(A value) {
            return value;
        }
    }

    public record P1<O, T1>(RecordCodecBuilder<O, T1> t1) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<? super T1, ? extends O> constructor) {
            return new RecordCodecBuilder<>(new MapCodec<>() {
                @Override
                public O decode(DynamicOps<JsonElement> ops, JsonObject input) {
                    return constructor.apply(t1.field.decode(ops, input));
                }

                @Override
                public void encode(DynamicOps<JsonElement> ops, O value, JsonObject output) {
                    t1.write(ops, value, output);
                }
            }, Function.identity());
        }
    }

    public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<? super T1, ? super T2, ? extends O> constructor) {
            return new RecordCodecBuilder<>(new MapCodec<>() {
                @Override
                public O decode(DynamicOps<JsonElement> ops, JsonObject input) {
                    return constructor.apply(t1.field.decode(ops, input), t2.field.decode(ops, input));
                }

                @Override
                public void encode(DynamicOps<JsonElement> ops, O value, JsonObject output) {
                    t2.write(ops, value, t1.write(ops, value, output));
                }
            }, Function.identity());
        }
    }
}
