// Stand-in for Minecraft's DrawContext (intermediary class_332): records each draw call as a line of text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Records each call as text instead of drawing, and leaves the gradient colours out.
 */
public class class_332 {
    public final List<String> calls = new ArrayList<>();

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        calls.add("texture " + texture + " at " + x + "," + y + " from " + u + "," + v + " size " + width + "x" + height);
    }

    public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
        calls.add("gradient " + x1 + "," + y1 + " to " + x2 + "," + y2);
    }

    public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) {
        calls.add("tooltip \"" + text.getString() + "\" at " + x + "," + y);
    }
}
