// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): a player in a server world.
package net.minecraft;

import java.util.OptionalInt;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    private class_3218 world;
    private int screenHandlerSyncId;

    public class_3222(MinecraftServer server, class_3218 world) {
        this.server = server;
        this.world = world;
    }

    public MinecraftServer method_5682() {
        return server;
    }

    public class_3218 method_51469() {
        return world;
    }

    public void method_14251(class_3218 targetWorld, double x, double y, double z, float yaw, float pitch) {
        this.world = targetWorld;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /** Makes the factory's handler with the next sync id (1 to 100) and opens it. */
    @Override
    public OptionalInt method_17355(class_3908 factory) {
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 handler = factory.createMenu(screenHandlerSyncId, inventory, this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        return OptionalInt.of(screenHandlerSyncId);
    }
}
