// Stand-in for Minecraft's Chunk (intermediary class_2791): the block states of one 16 x 16 column.
package net.minecraft;

public class class_2791 {
    private final class_1923 pos;
    private final int bottomY;
    private final class_2680[] states;

    public class_2791(class_1923 pos, class_5539 heightLimit) {
        this.pos = pos;
        this.bottomY = heightLimit.method_31607();
        this.states = new class_2680[16 * 16 * heightLimit.method_31605()];
    }

    public class_1923 method_12004() {
        return pos;
    }

    /** Only the low four bits of x and z count, so world and chunk-local coordinates both work. */
    private int index(class_2338 pos) {
        return ((pos.method_10264() - bottomY) * 16 + (pos.method_10260() & 15)) * 16 + (pos.method_10263() & 15);
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = states[index(pos)];
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    /** Sets the state and returns the one it replaced. */
    public class_2680 method_12010(class_2338 pos, class_2680 state, boolean moved) {
        class_2680 old = method_8320(pos);
        states[index(pos)] = state;
        return old;
    }
}
