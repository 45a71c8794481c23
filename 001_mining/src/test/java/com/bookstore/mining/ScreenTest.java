/*
 * Opens the replicator screen the way a player does and checks both sides. The server handler is
 * made by using the block. A client handler of the same type gets the synced properties, and the
 * client screen draws from them. The same handler's quick-move routes stacks between the player's
 * slots and the machine's.
 */
package com.bookstore.mining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bookstore.mining.block.ReplicatorBlockEntity;
import com.bookstore.mining.screen.ReplicatorScreenHandler;

import java.util.List;

import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.junit.jupiter.api.Test;

class ScreenTest {
    private final Host host = new Host();
    private final class_2338 pos = new class_2338(-7, 64, 2);
    private final class_1792 diamond = Host.item("minecraft:diamond", 64);

    private ReplicatorScreenHandler open() {
        host.overworld.method_8501(pos, MiningDimension.REPLICATOR_BLOCK.method_9564());
        // The player stands at the centre of the block's own column, (-7 + 0.5, 2 + 0.5), so the
        // use is within reach.
        host.player.method_14251(host.overworld, -6.5, 64, 2.5, 0, 0);
        assertEquals(class_1269.field_5812, MiningDimension.REPLICATOR_BLOCK.method_9534(host.overworld.method_8320(pos), host.overworld, pos, host.player, class_1268.field_5808, null));
        // Using the block must leave the player's open handler set to a replicator handler.
        return assertInstanceOf(ReplicatorScreenHandler.class, host.player.field_7512);
    }

    @Test
    void usingTheBlockOpensTheScreenThatTheClientDrawsFromSyncedValues() {
        ReplicatorScreenHandler server = open();
        ReplicatorBlockEntity be = (ReplicatorBlockEntity) host.overworld.method_8321(pos);
        be.energyStorage.amount = 300_000;
        be.setProgress(100);
        class_1661 clientInventory = new class_1661(host.player);
        // The client handler reuses the server's sync id, the way the game pairs the two sides.
        ReplicatorScreenHandler client = MiningDimension.REPLICATOR_SCREEN_HANDLER_TYPE.method_17434(server.field_7763, clientInventory);
        // Copies the four synced properties by hand, standing in for network sync.
        for (int i = 0; i < 4; i++) client.method_7606(i, server.getPropertyDelegate().method_17390(i));
        // 38 slots: the machine's 2 plus the player's 36.
        assertEquals(38, client.field_7761.size());

        class_465<ReplicatorScreenHandler> screen = ScreenRegistry.create(client, clientInventory, be.method_5476());
        // The 176 × 166 panel is centred in 376 × 266: (376 - 176) / 2 = 100 and (266 - 166) / 2 =
        // 50.
        screen.method_25423(null, 376, 266);
        class_332 hovering = new class_332(), away = new class_332();
        // The hover point 109, 118 gets the energy tooltip. The point 126, 69 gets none.
        screen.method_25394(hovering, 100 + 9, 50 + 19 + 49, 0f);
        screen.method_25394(away, 100 + 26, 50 + 19, 0f);
        String texture = "texture mining_dimension:textures/gui/replicator.png at ";
        assertEquals(List.of("gradient 0,0 to 376,266", texture + "100,50 from 0,0 size 176x166", texture + "109,104 from 176,52 size 16x15",
                texture + "179,84 from 176,0 size 12x17", "tooltip \"300/1000 kE\" at 109,118"), hovering.calls);
        // Away from that spot the same four draws happen, with no tooltip.
        assertEquals(hovering.calls.subList(0, 4), away.calls);
    }

    @Test
    void quickMoveGoesFromThePlayerToTheInputAndFromTheMachineToThePlayer() {
        ReplicatorScreenHandler handler = open();
        ReplicatorBlockEntity be = (ReplicatorBlockEntity) host.overworld.method_8321(pos);
        host.player.method_31548().field_7547.set(0, new class_1799(diamond, 10));
        host.player.method_31548().field_7547.set(1, new class_1799(MiningDimension.REPLICATOR_BLOCK));
        // Slot 29 is the first hotbar slot, after the machine's 2 and the 27 main slots. The whole
        // stack of 10 moves into the input.
        assertEquals("10 minecraft:diamond", handler.method_7601(host.player, 29).toString());
        assertEquals("10 minecraft:diamond", be.method_5438(ReplicatorBlockEntity.INPUT_SLOT).toString());
        // The replicator item is refused by the input, so the move returns empty and the item
        // stays in hotbar slot 1.
        assertTrue(handler.method_7601(host.player, 30).method_7960());
        assertEquals("1 mining_dimension:replicator", host.player.method_31548().field_7547.get(1).toString());

        be.method_5447(ReplicatorBlockEntity.OUTPUT_SLOT, new class_1799(diamond, 3));
        handler.method_7601(host.player, 1);
        assertTrue(be.method_5438(ReplicatorBlockEntity.OUTPUT_SLOT).method_7960());
        // The output goes to index 8 even though index 0 is empty again, so moves from the machine
        // fill from the end of the hotbar.
        assertEquals("3 minecraft:diamond", host.player.method_31548().field_7547.get(8).toString());
    }
}
