// Stand-in for Minecraft's RegistryKeys (intermediary class_7924): keys of registries.
package net.minecraft;

public final class class_7924 {
    /** Worlds (dimensions). */
    public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.method_29180(new class_2960("dimension"));

    private class_7924() {
    }
}
