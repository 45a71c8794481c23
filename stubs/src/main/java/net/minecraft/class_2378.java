// Stand-in for Minecraft's Registry (intermediary class_2378): a map of ids to values.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Ids map to values in registration order. The item registry's default supplier gives null, so an
 * unknown item id returns null in this stub, unlike Minecraft, whose item registry answers the air
 * item.
 */
public class class_2378<T> implements Iterable<T> {
    /** Blocks; an unknown id answers air. */
    public static final class_2378<class_2248> field_11146 = new class_2378<>(new class_2960("air"), () -> class_2246.field_10124);
    /** Items; an item that is not registered has the id of air. */
    public static final class_2378<class_1792> field_11142 = new class_2378<>(new class_2960("air"), () -> null);
    public static final class_2378<class_2591<?>> field_11137 = new class_2378<>(null, () -> null);
    public static final class_2378<class_3917<?>> field_17429 = new class_2378<>(null, () -> null);
    public static final class_2378<Codec<? extends class_2794>> field_25097 = new class_2378<>(null, () -> null);
    public static final class_5321<class_2378<class_7059>> field_37227 = class_5321.method_29180(new class_2960("worldgen/structure_set"));

    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();
    private final class_2960 defaultId;
    private final Supplier<T> defaultValue;

    public class_2378(class_2960 defaultId, Supplier<T> defaultValue) {
        this.defaultId = defaultId;
        this.defaultValue = defaultValue;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Already registered: " + id);
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public T method_10223(class_2960 id) {
        T value = byId.get(id);
        return value != null ? value : defaultValue.get();
    }

    public class_2960 method_10221(T value) {
        return ids.getOrDefault(value, defaultId);
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
