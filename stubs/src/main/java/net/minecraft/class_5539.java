// Stand-in for Minecraft's HeightLimitView (intermediary class_5539): the heights a world spans.
package net.minecraft;

public interface class_5539 {
    int method_31607();

    int method_31605();

    default boolean method_31601(int y) {
        return y < method_31607() || y >= method_31607() + method_31605();
    }
}
