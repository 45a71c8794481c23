// Stand-in for Minecraft's ItemConvertible (intermediary class_1935): a block or an item.
package net.minecraft;

public interface class_1935 {
    /** The item, or null for a block that has none. */
    class_1792 method_8389();
}
