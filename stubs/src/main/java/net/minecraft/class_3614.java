// Stand-in for Minecraft's Material (intermediary class_3614), used by 002_mining's block settings.
package net.minecraft;

public final class class_3614 {
    /** Metal. */
    public static final class_3614 field_15953 = new class_3614();
}
