// Stand-in for Minecraft's StateManager (intermediary class_2689): the properties of a block's states.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2689 {
    private class_2689() {
    }

    /** Collects the properties a block declares. */
    public static final class class_2690<O, S> {
        private final Map<class_2769<?>, Comparable<?>> defaults = new LinkedHashMap<>();

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            // A state starts at each property's first value.
            for (class_2769<?> property : properties) defaults.put(property, property.method_11898().get(0));
            return this;
        }

        Map<class_2769<?>, Comparable<?>> defaults() {
            return defaults;
        }
    }
}
