// Stand-in for Minecraft's BlockEntityType (intermediary class_2591).
package net.minecraft;

public final class class_2591<T extends class_2586> {
    private class_2591() {
    }

    /** Builder. The stand-in world makes block entities through their block, so it keeps nothing. */
    public static final class class_2592<T extends class_2586> {
        private class_2592() {
        }

        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>();
        }

        /** The argument is the data fixer type, which the stand-in has no use for. */
        public class_2591<T> method_11034(Object dataFixerType) {
            return new class_2591<>();
        }
    }

    /** Block entity factory. */
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
