// Stand-in for Minecraft's StructureWorldAccess (intermediary class_5281): where features are placed.
package net.minecraft;

public interface class_5281 extends class_5539 {
    class_2680 method_8320(class_2338 pos);

    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    /** Whether a block may be set at pos during generation. */
    boolean method_37368(class_2338 pos);

    class_5819 method_8409();
}
