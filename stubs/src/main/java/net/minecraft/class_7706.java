// Stand-in for Minecraft's ItemGroups (intermediary class_7706): keys of the vanilla creative tabs.
package net.minecraft;

public final class class_7706 {
    /** Functional Blocks. */
    public static final class_5321<class_1761> field_40197 = class_5321.method_29179(class_5321.method_29180(new class_2960("item_group")), new class_2960("functional_blocks"));

    private class_7706() {
    }
}
