// Stand-in for Minecraft's BlockRenderType (intermediary class_2464).
package net.minecraft;

public enum class_2464 {
    /** Invisible. */
    field_11455,
    /** Drawn with its block model. */
    field_11458
}
