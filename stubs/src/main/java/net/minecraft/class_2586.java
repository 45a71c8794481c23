// Stand-in for Minecraft's BlockEntity (intermediary class_2586): the data a block keeps at its position.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
    }

    public class_2591<?> method_11017() {
        return type;
    }

    /** Flags the entity for saving; the stand-in world saves nothing, so there is nothing to flag. */
    public void method_5431() {
    }

    protected void method_11007(class_2487 nbt) {
    }

    public void method_11014(class_2487 nbt) {
    }

    /** Writes the entity's data into a new compound, as saving the chunk does. */
    public final class_2487 method_38244() {
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        return nbt;
    }
}
