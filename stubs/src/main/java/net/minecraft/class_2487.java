// Stand-in for Minecraft's NbtCompound (intermediary class_2487): named values; a missing one reads as zero or empty.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public void method_10566(String key, class_2520 element) {
        values.put(key, element);
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10567(String key, byte value) {
        values.put(key, value);
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public byte method_10571(String key) {
        return values.get(key) instanceof Number n ? n.byteValue() : 0;
    }

    public long method_10537(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** The list under key if it holds elements of the given type (10 for compounds), else an empty one. */
    public class_2499 method_10554(String key, int type) {
        // For any type other than 10, this stub returns the stored list whatever its elements are,
        // unlike Minecraft, which returns it only when it is empty or holds that type.
        if (values.get(key) instanceof class_2499 list && list.stream().allMatch(e -> type != COMPOUND_TYPE || e instanceof class_2487)) return list;
        return new class_2499();
    }

    public boolean method_33133() {
        return values.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 other && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
