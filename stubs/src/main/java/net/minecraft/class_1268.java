// Stand-in for Minecraft's Hand (intermediary class_1268).
package net.minecraft;

public enum class_1268 {
    /** The main hand. */
    field_5808
}
