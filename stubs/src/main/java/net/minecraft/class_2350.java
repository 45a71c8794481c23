// Stand-in for Minecraft's Direction (intermediary class_2350): the six sides of a block.
package net.minecraft;

public enum class_2350 {
    /** Down. */
    field_11033,
    /** Up. */
    field_11036,
    /** North. */
    field_11043,
    /** South. */
    field_11035,
    /** West. */
    field_11039,
    /** East. */
    field_11034
}
