// Stand-in for Minecraft's ScreenHandler (intermediary class_1703): the slots and synced values of a screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

public abstract class class_1703 {
    private final class_3917<?> type;
    public final int field_7763;
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    private final List<IntConsumer> properties = new ArrayList<>();

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() {
        return type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    protected void method_17360(class_3913 delegate) {
        for (int i = 0; i < delegate.method_17389(); i++) {
            int index = i;
            properties.add(value -> delegate.method_17391(index, value));
        }
    }

    /** Takes a synced value, as the client does when the server sends one. */
    public void method_7606(int id, int value) {
        properties.get(id).accept(value);
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    /**
     * Moves as much of the stack as fits into slots start (inclusive) to end (exclusive), backwards
     * when fromLast: first onto stacks of the same item, then into empty slots that accept it.
     */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
                class_1799 current = slot.method_7677();
                if (pass == 0 && !current.method_7960() && class_1799.method_31577(stack, current)) {
                    int amount = Math.min(stack.method_7947(), slot.method_7676(current) - current.method_7947());
                    if (amount <= 0) continue;
                    current.method_7933(amount);
                    stack.method_7934(amount);
                    slot.method_7668();
                    moved = true;
                } else if (pass == 1 && current.method_7960() && slot.method_7680(stack)) {
                    slot.method_7673(stack.method_7971(slot.method_7676(stack)));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
