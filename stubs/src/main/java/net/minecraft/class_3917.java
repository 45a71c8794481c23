// Stand-in for Minecraft's ScreenHandlerType (intermediary class_3917): how the client builds a handler.
package net.minecraft;

public final class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    public class_3917(class_3918<T> factory, class_7701 requiredFeatures) {
        this.factory = factory;
    }

    public class_3917(class_3918<T> factory) {
        this.factory = factory;
    }

    /** Builds the client's handler when the server opens a screen of this type. */
    public T method_17434(int syncId, class_1661 playerInventory) {
        return factory.create(syncId, playerInventory);
    }

    /** Handler factory. */
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
