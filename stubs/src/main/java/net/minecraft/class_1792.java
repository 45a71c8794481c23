// Stand-in for Minecraft's Item (intermediary class_1792).
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    /** The item of each block, filled as block items are made. */
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();

    private final int maxCount;
    private final class_1761 group;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.group = settings.group;
    }

    public int method_7882() {
        return maxCount;
    }

    /** The creative tab named in the settings, or null. */
    public class_1761 method_7859() {
        return group;
    }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** Item settings. */
    public static class class_1793 {
        private int maxCount = 64;
        private class_1761 group;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7892(class_1761 group) {
            this.group = group;
            return this;
        }
    }
}
