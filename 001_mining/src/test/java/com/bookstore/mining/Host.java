package com.bookstore.mining;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/** Starts the mod once per test run as the loader does, and makes what the game would. */
final class Host {
    static {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    final MinecraftServer server = new MinecraftServer();
    final class_3218 overworld = server.method_30002();
    final class_3218 mining = server.method_3847(class_5321.method_29179(class_7924.field_41223, MiningDimension.id("mining")));
    final class_3222 player = new class_3222(server, overworld);

    /** A block another mod would register, registered once. */
    static class_2248 block(String id) {
        class_2248 block = class_7923.field_41175.method_10223(new class_2960(id));
        if (block != class_2246.field_10124) return block;
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), new class_2248(new class_4970.class_2251()));
    }

    /** An item as the game or another mod registers it, registered once. */
    static class_1792 item(String id, int maxCount) {
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(id));
        if (item != null) return item;
        return class_2378.method_10230(class_7923.field_41178, new class_2960(id), new class_1792(new class_1792.class_1793().method_7889(maxCount)));
    }

    /** Runs the test with the mods declared loaded, then declares them unloaded again. */
    static void withMods(Runnable test, String... mods) {
        for (String mod : mods) FabricLoader.getInstance().setModLoaded(mod, true);
        try {
            test.run();
        } finally {
            for (String mod : mods) FabricLoader.getInstance().setModLoaded(mod, false);
        }
    }
}
