// Stand-in for Minecraft's Properties (intermediary class_2741): shared block state properties.
package net.minecraft;

public final class class_2741 {
    /** Lit. */
    public static final class_2746 field_12548 = class_2746.method_11825("lit");

    private class_2741() {
    }
}
