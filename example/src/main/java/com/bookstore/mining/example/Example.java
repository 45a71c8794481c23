/*
 * Each stage of main relies on the ones before it. The entry points fill the registries and
 * MiningDimension.CONFIG, and the one server makes the overworld and mining worlds used by the
 * terrain, ore and portal stages. The player made for the portals later opens the replicator
 * screens, and the item registered as "diamond" is what the replicators copy. All shared state
 * sits in the static registries and that server's worlds. The helpers at the end only read worlds
 * and registries, except block, which registers a new block under the given id.
 */
package com.bookstore.mining.example;

import com.bookstore.mining.MiningDimension;
import com.bookstore.mining.block.ReplicatorBlock;
import com.bookstore.mining.block.ReplicatorBlockEntity;
import com.bookstore.mining.screen.ReplicatorScreenHandler;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4970;
import net.minecraft.class_465;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import team.reborn.energy.api.EnergyStorage;

/**
 * Plays the host, which Minecraft and the Fabric loader would be: starts the mod from its
 * fabric.mod.json, makes the server, its worlds and a player, and walks each job once from where
 * the game would call it, printing what the mod's classes give back.
 */
public final class Example {
    public static void main(String[] args) {
        FabricLoader loader = FabricLoader.getInstance();
        // ScreenRegistry.create further down throws IllegalStateException unless one of these
        // entry points bound a screen to the replicator's handler type.
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(e -> e.onInitializeDataGenerator(new FabricDataGenerator()));
        print("start", "blocks " + ids(class_7923.field_41175) + ", items " + ids(class_7923.field_41178)
                + ", block entities " + ids(class_7923.field_41181) + ", screens " + ids(class_7923.field_41187)
                + ", generators " + ids(class_7923.field_41157));
        print("config", loader.getConfigDir().resolve("mining_dimension.json").toAbsolutePath() + ": maxEnergy "
                + MiningDimension.CONFIG.maxEnergy + ", energyPerTicks " + MiningDimension.CONFIG.energyPerTicks
                + ", copyTimeTicks " + MiningDimension.CONFIG.copyTimeTicks);

        MinecraftServer server = new MinecraftServer();
        class_3218 overworld = server.method_30002();
        class_3218 mining = server.method_3847(class_5321.method_29179(class_7924.field_41223, MiningDimension.id("mining")));
        class_2794 generator = mining.chunkGenerator();
        print("mining world", mining.method_27983().method_29177() + " with " + generator.getClass().getName() + ", " + generator.method_12098());

        // Run-length listing of column (0, 0). y goes from the bottom to one past the top, where
        // block is null, so that last step closes the final run. For a block A filling -64 to -1
        // and B from 0, it appends "A from -64", then " to -1, B from 0", and at the end " to <top
        // - 1>, ". That trailing comma and space is why "surface" follows column directly.
        StringBuilder column = new StringBuilder();
        String run = null;
        for (int y = mining.method_31607(); y <= mining.method_31607() + mining.method_31605(); y++) {
            String block = y == mining.method_31607() + mining.method_31605() ? null : name(mining.method_8320(new class_2338(0, y, 0)).method_26204());
            if (block != null && block.equals(run)) continue;
            if (run != null) column.append(" to ").append(y - 1).append(", ");
            if (block != null) column.append(block).append(" from ").append(y);
            run = block;
        }
        List<String> debug = new ArrayList<>();
        generator.method_40450(debug, null, new class_2338(0, 0, 0));
        print("terrain", "column (0, 0): " + column + "surface " + generator.method_16397(0, 0, null, mining, null) + ", debug " + debug);

        // Create is marked loaded and its two ore blocks are registered before chunk (4, 4) is
        // first asked for, so the counts show what the mod puts there when create is present.
        loader.setModLoaded("create", true);
        class_2248 zinc = block("create:zinc_ore"), deepslateZinc = block("create:deepslate_zinc_ore");
        mining.method_8497(4, 4);
        print("ores", "create loaded: chunk (4, 4) has " + count(mining, 4, 4, zinc) + " zinc ore and "
                + count(mining, 4, 4, deepslateZinc) + " deepslate zinc ore");

        class_3222 player = new class_3222(server, overworld);
        // The player stands at y 65, on top of the portal set at y 64.
        player.method_14251(overworld, 0.5, 65, 0.5, 0, 0);
        player.method_5660(true);
        class_2338 portal = new class_2338(0, 64, 0);
        overworld.method_8501(portal, MiningDimension.MINING_PORTAL_BLOCK.method_9564());
        // The partner is read at (0, 246, 0), the height the mining generator reports as the
        // surface of column (0, 0).
        print("portal", "use in the overworld: " + use(overworld, portal, player) + ", now in "
                + player.method_51469().method_27983().method_29177() + " at " + player.method_24515()
                + ", partner " + name(mining.method_8320(new class_2338(0, 246, 0)).method_26204()));
        print("portal", "use the partner: " + use(mining, new class_2338(0, 246, 0), player) + ", now in "
                + player.method_51469().method_27983().method_29177() + " at " + player.method_24515());

        List<class_2561> tooltip = new ArrayList<>();
        // The portal item fills tooltip; get(0) expects at least one line and throws
        // IndexOutOfBoundsException on an empty list.
        class_7923.field_41178.method_10223(MiningDimension.id("mining_portal")).method_7851(new class_1799(MiningDimension.MINING_PORTAL_BLOCK), overworld, tooltip, null);
        print("tooltip", "\"" + tooltip.get(0).getString() + "\", " + tooltip.get(0).formatting() + " (gray)");

        // x++ inside the message prints the frame's x and then moves on, hence the read back at x
        // - 1. The frames land at x 10, 11 and 12, and the two replicators after them at 13 and
        // 14.
        int x = 10;
        for (class_2248 frame : List.of(MiningDimension.SIMPLE_MACHINE_FRAME, MiningDimension.MACHINE_FRAME, MiningDimension.ADVANCED_MACHINE_FRAME)) {
            overworld.method_8501(new class_2338(x, 64, 0), frame.method_9564());
            print("frame", "set at (" + x++ + ", 64, 0): " + overworld.method_8320(new class_2338(x - 1, 64, 0)));
        }

        class_1792 diamond = class_2378.method_10230(class_7923.field_41178, new class_2960("diamond"), new class_1792(new class_1792.class_1793()));
        for (class_2248 replicator : List.of(MiningDimension.REPLICATOR_BLOCK, MiningDimension.ADVANCED_REPLICATOR_BLOCK)) {
            class_2338 pos = new class_2338(x++, 64, 0);
            overworld.method_8501(pos, replicator.method_9564());
            ReplicatorBlockEntity be = (ReplicatorBlockEntity) overworld.method_8321(pos);
            long inserted = 0;
            // One outer transaction per side, committed each time, so every side's insert stands;
            // inserted sums what the six sides accept of 50,000 each.
            for (class_2350 side : class_2350.values()) {
                try (Transaction transaction = Transaction.openOuter()) {
                    inserted += EnergyStorage.SIDED.find(overworld, pos, side).insert(50_000, transaction);
                    transaction.commit();
                }
            }
            class_1799 input = new class_1799(diamond, 3);
            // The 3 diamonds go into each empty slot reachable from the top whose insert check
            // accepts them.
            for (int slot : be.method_5494(class_2350.field_11036)) {
                if (be.method_5438(slot).method_7960() && be.method_5492(slot, input, class_2350.field_11036)) be.method_5447(slot, input);
            }
            int ticks = 0;
            boolean litWhileWorking = false;
            class_1799 copy = class_1799.field_8037;
            // Ticks the overworld until a stack comes out of a slot reachable from the bottom,
            // stopping after 10,000 ticks if none does. litWhileWorking is OR-ed every tick, so
            // one lit tick is enough to make it true.
            while (copy.method_7960() && ticks < 10_000) {
                overworld.method_18765(() -> true);
                ticks++;
                litWhileWorking |= overworld.method_8320(pos).method_11654(ReplicatorBlock.LIT);
                for (int slot : be.method_5494(class_2350.field_11033)) {
                    if (!be.method_5438(slot).method_7960() && be.method_5493(slot, be.method_5438(slot), class_2350.field_11033)) copy = be.method_5434(slot, 64);
                }
            }
            print(name(replicator), inserted + " energy in through 6 sides, 3 diamond in from the top; after " + ticks
                    + " ticks " + copy + " out of the bottom, lit while working " + litWhileWorking + ", energy left "
                    + be.energyStorage.amount + " of " + be.energyStorage.capacity + ", input " + be.method_5438(0));

            for (int i = 0; i < 20; i++) overworld.method_18765(() -> true);
            // The player is moved to stand one block above this replicator before using it.
            player.method_14251(overworld, pos.method_10263() + 0.5, 65, 0.5, 0, 0);
            print("screen", "use: " + replicator.method_9534(overworld.method_8320(pos), overworld, pos, player, class_1268.field_5808, null)
                    + ", open handler " + player.field_7512.getClass().getSimpleName() + " with " + player.field_7512.field_7761.size() + " slots");
            class_1661 clientInventory = new class_1661(player);
            // A client-side handler is built with the server handler's sync id and a fresh
            // inventory, and gets the four property values copied from the server handler's
            // delegate.
            ReplicatorScreenHandler client = MiningDimension.REPLICATOR_SCREEN_HANDLER_TYPE.method_17434(player.field_7512.field_7763, clientInventory);
            for (int i = 0; i < 4; i++) client.method_7606(i, ((ReplicatorScreenHandler) player.field_7512).getPropertyDelegate().method_17390(i));
            class_465<ReplicatorScreenHandler> screen = ScreenRegistry.create(client, clientInventory, be.method_5476());
            screen.method_25423(null, 427, 240);
            class_332 context = new class_332();
            // The mouse point lies 15 and 40 pixels into a 176 by 166 area centered on the 427 by
            // 240 screen: (427 - 176) / 2 + 15 = 140 and (240 - 166) / 2 + 40 = 77.
            screen.method_25394(context, (427 - 176) / 2 + 15, (240 - 166) / 2 + 40, 0f);
            print("screen", "client " + screen.getClass().getSimpleName() + " \"" + be.method_5476().getString() + "\" drew " + context.calls);
        }

        // Fires the Functional Blocks tab's entries event into a fresh entries object, so its
        // stacks hold just what the listeners registered for that tab added.
        FabricItemGroupEntries functional = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).invoker().modifyEntries(functional);
        print("creative tab", "Functional Blocks gets " + functional.stacks);
        for (class_1761 group : class_1761.field_7921) {
            class_2371<class_1799> stacks = class_2371.method_10211();
            group.method_7738(stacks);
            print("creative tab", "\"" + group.method_7737().getString() + "\" with icon " + group.method_7747() + " holds " + stacks);
        }
        // This counts the datagen entry points; each already ran once at startup.
        print("data generation", loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).size() + " entry point ran");
    }

    /**
     * Calls the use method of whatever block is at pos, with the main hand and a null last
     * argument, and returns its result unchanged for printing.
     */
    private static Object use(class_3218 world, class_2338 pos, class_3222 player) {
        return world.method_8320(pos).method_26204().method_9534(world.method_8320(pos), world, pos, player, class_1268.field_5808, null);
    }

    private static class_2248 block(String id) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), new class_2248(new class_4970.class_2251()));
    }

    /**
     * Scans all 16 by 16 columns of the chunk over the world's full height; chunk 4 covers x and z
     * 64 to 79.
     */
    private static int count(class_3218 world, int chunkX, int chunkZ, class_2248 block) {
        int count = 0;
        for (int x = chunkX * 16; x < chunkX * 16 + 16; x++) {
            for (int z = chunkZ * 16; z < chunkZ * 16 + 16; z++) {
                for (int y = world.method_31607(); y < world.method_31607() + world.method_31605(); y++) {
                    if (world.method_8320(new class_2338(x, y, z)).method_26204() == block) count++;
                }
            }
        }
        return count;
    }

    private static String name(class_2248 block) {
        return class_7923.field_41175.method_10221(block).toString();
    }

    /**
     * Yields the path part of each id in the mod's namespace, in the registry's iteration order.
     */
    private static <T> List<String> ids(class_2378<T> registry) {
        List<String> ids = new ArrayList<>();
        for (T value : registry) {
            if (registry.method_10221(value).method_12836().equals(MiningDimension.MOD_ID)) ids.add(registry.method_10221(value).method_12832());
        }
        return ids;
    }

    private static void print(String job, String what) {
        System.out.println(job + ": " + what);
    }
}
