// Stand-in for Minecraft's ActionResult (intermediary class_1269): the outcome of using something.
package net.minecraft;

public enum class_1269 {
    /** Success. */
    field_5812,
    /** Pass: the use goes on to the next handler. */
    field_5811,
    /** Fail. */
    field_5814
}
