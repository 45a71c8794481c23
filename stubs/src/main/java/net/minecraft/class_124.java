// Stand-in for Minecraft's Formatting (intermediary class_124): text colours.
package net.minecraft;

public enum class_124 {
    /** Gray. */
    field_1080
}
