// Stand-in for Minecraft's GenerationStep (intermediary class_2893).
package net.minecraft;

public final class class_2893 {
    private class_2893() {
    }

    /** Carver steps. */
    public enum class_2894 {
        /** Air carvers. */
        field_12886
    }
}
