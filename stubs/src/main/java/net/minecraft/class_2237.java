// Stand-in for Minecraft's BlockWithEntity (intermediary class_2237): a block that has a block entity.
package net.minecraft;

public abstract class class_2237 extends class_2248 {
    protected class_2237(class_4970.class_2251 settings) {
        super(settings);
    }

    /** Makes the block entity when the block is set in a world. */
    public abstract class_2586 method_10123(class_2338 pos, class_2680 state);

    /** A block with an entity draws nothing of its own unless it says otherwise. */
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11455;
    }

    /** What ticks the block entity in a world; null for nothing. */
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return null;
    }

    /** The ticker, if the given type is the expected one. */
    @SuppressWarnings("unchecked")
    protected static <E extends class_2586, A extends class_2586> class_5558<A> method_31618(class_2591<A> givenType, class_2591<E> expectedType, class_5558<? super E> ticker) {
        return givenType == expectedType ? (class_5558<A>) ticker : null;
    }
}
