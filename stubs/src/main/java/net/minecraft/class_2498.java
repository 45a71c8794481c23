// Stand-in for Minecraft's BlockSoundGroup (intermediary class_2498).
package net.minecraft;

public final class class_2498 {
    /** Metal. */
    public static final class_2498 field_11533 = new class_2498();
}
