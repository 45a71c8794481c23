// Stand-in for Minecraft's Registries (intermediary class_7923): the game's registries.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_7923 {
    /**
     * Each field here reuses a static field of class_2378, whereas Minecraft's Registries class
     * creates these registries itself.
     */
    public static final class_2378<class_2248> field_41175 = class_2378.field_11146;
    public static final class_2378<class_1792> field_41178 = class_2378.field_11142;
    public static final class_2378<class_2591<?>> field_41181 = class_2378.field_11137;
    public static final class_2378<class_3917<?>> field_41187 = class_2378.field_17429;
    public static final class_2378<Codec<? extends class_2794>> field_41157 = class_2378.field_25097;

    private class_7923() {
    }
}
