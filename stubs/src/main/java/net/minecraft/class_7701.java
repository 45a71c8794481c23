// Stand-in for Minecraft's FeatureFlags (intermediary class_7701): the feature set a type needs.
package net.minecraft;

public final class class_7701 {
    /** The vanilla features, which every world has. */
    public static final class_7701 field_40182 = new class_7701();
}
