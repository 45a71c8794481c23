// Stand-in for Minecraft's ItemGroup (intermediary class_1761): a creative tab.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    /** Every tab made, in order. */
    public static final List<class_1761> field_7921 = new ArrayList<>();

    private final class_2960 id;
    private final Supplier<class_1799> icon;

    public class_1761(class_2960 id, Supplier<class_1799> icon) {
        this.id = id;
        this.icon = icon;
        field_7921.add(this);
    }

    public class_1799 method_7747() {
        return icon.get();
    }

    public class_2561 method_7737() {
        return class_2561.method_43471("itemGroup." + id.method_12836() + "." + id.method_12832());
    }

    /** Adds a stack of each registered item whose settings name this tab. */
    public void method_7738(class_2371<class_1799> stacks) {
        for (class_1792 item : class_7923.field_41178) {
            if (item.method_7859() == this) stacks.add(new class_1799(item));
        }
    }
}
