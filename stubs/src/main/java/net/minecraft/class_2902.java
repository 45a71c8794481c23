// Stand-in for Minecraft's Heightmap (intermediary class_2902).
package net.minecraft;

public final class class_2902 {
    private class_2902() {
    }

    /** Heightmap types; the stand-in world answers every type with the first free height. */
    public enum class_2903 {
        /** The type the portal asks for. */
        field_13203
    }
}
