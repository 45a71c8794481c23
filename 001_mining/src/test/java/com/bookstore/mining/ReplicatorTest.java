/*
 * Tests the replicator machines against the shared config: copy timing and energy draw, the
 * advanced figures and their clamping, the rules for what may be copied, stopping conditions,
 * sided automation, energy unit formatting and save and load. place builds a fresh machine with
 * energy and an input, and tick advances the overworld and reports LIT. Tests change the static
 * MiningDimension.CONFIG, so restoreConfig resets it after each test.
 */
package com.bookstore.mining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bookstore.mining.block.AdvancedReplicatorBlockEntity;
import com.bookstore.mining.block.ReplicatorBlock;
import com.bookstore.mining.block.ReplicatorBlockEntity;
import com.bookstore.mining.config.MiningDimensionConfig;

import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import team.reborn.energy.api.EnergyStorage;

class ReplicatorTest {
    private final Host host = new Host();
    private final class_1792 diamond = Host.item("minecraft:diamond", 64);
    private final class_2338 pos = new class_2338(3, 64, 3);

    @AfterEach
    void restoreConfig() {
        // CONFIG is static and shared by every test, so a changed value would leak into later
        // tests without this reset.
        MiningDimension.CONFIG = new MiningDimensionConfig();
    }

    /** Places the block, inserts energy through the lookup and puts the input in from the top. */
    private ReplicatorBlockEntity place(class_2248 block, long energy, class_1799 input) {
        // Placing another block first drops any entity left by an earlier place call in the same
        // test, so each call starts from a fresh entity.
        host.overworld.method_8501(pos, class_2246.field_10124.method_9564());
        host.overworld.method_8501(pos, block.method_9564());
        try (Transaction transaction = Transaction.openOuter()) {
            // Energy enters through the sided lookup from the north, as a cable would. The outer
            // transaction must commit, or closing it rolls the insert back.
            EnergyStorage.SIDED.find(host.overworld, pos, class_2350.field_11043).insert(energy, transaction);
            transaction.commit();
        }
        ReplicatorBlockEntity be = (ReplicatorBlockEntity) host.overworld.method_8321(pos);
        be.method_5447(ReplicatorBlockEntity.INPUT_SLOT, input);
        return be;
    }

    private boolean tick(int times) {
        for (int i = 0; i < times; i++) host.overworld.method_18765(() -> true);
        // Returns LIT as it stands after the last tick.
        return host.overworld.method_8320(pos).method_11654(ReplicatorBlock.LIT);
    }

    @Test
    void machineFramesAreSetAsPlainBlocks() {
        for (class_2248 frame : List.of(MiningDimension.SIMPLE_MACHINE_FRAME, MiningDimension.MACHINE_FRAME, MiningDimension.ADVANCED_MACHINE_FRAME)) {
            host.overworld.method_8501(pos, frame.method_9564());
            assertEquals(frame, host.overworld.method_8320(pos).method_26204());
            assertNull(host.overworld.method_8321(pos));
        }
    }

    @Test
    void replicatorCopiesTheInputOverTheCopyTimeAndIsLitWhileWorking() {
        ReplicatorBlockEntity be = place(MiningDimension.REPLICATOR_BLOCK, 30_000, new class_1799(diamond, 2));
        assertFalse(host.overworld.method_8320(pos).method_11654(ReplicatorBlock.LIT));
        // With the defaults, a copy takes 200 ticks at 100 energy each. After 199 ticks the
        // machine is lit and the output is still empty.
        assertTrue(tick(199));
        assertTrue(be.method_5438(ReplicatorBlockEntity.OUTPUT_SLOT).method_7960());
        tick(1);
        assertEquals("1 minecraft:diamond", be.method_5438(ReplicatorBlockEntity.OUTPUT_SLOT).toString());
        // The input stays at 2, so copying does not use it up.
        assertEquals("2 minecraft:diamond", be.method_5438(ReplicatorBlockEntity.INPUT_SLOT).toString());
        // 30,000 - 200 × 100 = 10,000.
        assertEquals(10_000, be.energyStorage.amount);
        // 10,000 energy is enough for 100 more ticks; then it stops, unlit, and progress resets.
        assertFalse(tick(101));
        assertEquals(0, be.getProgress());
    }

    @Test
    void advancedReplicatorHoldsFourTimesDrawsFourTimesAndTakesAFifthOfTheTime() {
        ReplicatorBlockEntity be = place(MiningDimension.ADVANCED_REPLICATOR_BLOCK, 5_000_000, new class_1799(diamond));
        // 5,000,000 offered but capacity is 4 × 1,000,000, so 4,000,000 is kept.
        assertEquals(4_000_000, be.energyStorage.amount);
        // Copy time is 200 / 5 = 40 ticks, so after 39 ticks the output is still empty.
        tick(39);
        assertTrue(be.method_5438(ReplicatorBlockEntity.OUTPUT_SLOT).method_7960());
        tick(1);
        assertEquals(1, be.method_5438(ReplicatorBlockEntity.OUTPUT_SLOT).method_7947());
        // Draw is 4 × 100 = 400 per tick for 40 ticks, so 16,000 is spent.
        assertEquals(4_000_000 - 40 * 400, be.energyStorage.amount);
    }

    @Test
    void advancedFiguresClampAndKeepAtLeastOneTick() {
        AdvancedReplicatorBlockEntity be = new AdvancedReplicatorBlockEntity(pos, MiningDimension.ADVANCED_REPLICATOR_BLOCK.method_9564());
        // Multiplying these by 4 exceeds the long and int ranges, so both clamp to the type's
        // maximum. 4 / 5 is 0, which is raised to 1 tick.
        MiningDimension.CONFIG.maxEnergy = Long.MAX_VALUE / 4 + 1;
        MiningDimension.CONFIG.energyPerTicks = Integer.MAX_VALUE / 4 + 1;
        MiningDimension.CONFIG.copyTimeTicks = 4;
        assertEquals(List.of(Long.MAX_VALUE, (long) Integer.MAX_VALUE, 1L), List.of(be.getMaxEnergy(), (long) be.getEnergyPerTick(), (long) be.getCopyTimeTicks()));
        // These multiply by 4 without overflow and are kept exactly. 9 / 5 gives 1 tick.
        MiningDimension.CONFIG.maxEnergy = Long.MAX_VALUE / 4;
        MiningDimension.CONFIG.energyPerTicks = Integer.MAX_VALUE / 4;
        MiningDimension.CONFIG.copyTimeTicks = 9;
        assertEquals(List.of(Long.MAX_VALUE / 4 * 4, (long) (Integer.MAX_VALUE / 4 * 4), 1L), List.of(be.getMaxEnergy(), (long) be.getEnergyPerTick(), (long) be.getCopyTimeTicks()));
    }

    @Test
    void canReplicateRejectsModItemsThenBlacklistBeatsWhitelistThenTheVanillaToggle() {
        ReplicatorBlockEntity be = place(MiningDimension.REPLICATOR_BLOCK, 0, class_1799.field_8037);
        class_1799 own = new class_1799(MiningDimension.MACHINE_FRAME), zinc = new class_1799(Host.item("create:zinc_ingot", 64));
        class_1799 vanilla = new class_1799(diamond);
        MiningDimension.CONFIG.whitelist = List.of("mining_dimension:machine_frame", "create:zinc_ingot", "minecraft:diamond");
        MiningDimension.CONFIG.blacklist = List.of("minecraft:diamond");
        // The mod's own frame is refused even though whitelisted. Zinc passes through the
        // whitelist. The diamond is both whitelisted and blacklisted, and the blacklist wins.
        assertEquals(List.of(false, true, false), List.of(be.canReplicate(own), be.canReplicate(zinc), be.canReplicate(vanilla)));
        MiningDimension.CONFIG.whitelist = null;
        MiningDimension.CONFIG.blacklist = null;
        // With null lists, zinc is no longer allowed, and the diamond passes only through the
        // vanilla toggle.
        assertEquals(List.of(false, true), List.of(be.canReplicate(zinc), be.canReplicate(vanilla)));
        // A null toggle counts as off, so the diamond is refused. An empty stack is refused too.
        MiningDimension.CONFIG.vanillaItemsWhitelisted = null;
        assertFalse(be.canReplicate(vanilla));
        assertFalse(be.canReplicate(class_1799.field_8037));
    }

    @Test
    void fullOutputNbtOrUnstackableInputStopsTheCopyAndResetsProgress() {
        class_1799 tagged = new class_1799(diamond);
        tagged.method_7980(new class_2487());
        tagged.method_7969().method_10569("Damage", 1);
        // Three blocked inputs: a plain diamond facing a full output, a diamond carrying a Damage
        // tag, and a sword whose stack size is 1.
        for (class_1799 input : List.of(new class_1799(diamond), tagged, new class_1799(Host.item("minecraft:diamond_sword", 1)))) {
            ReplicatorBlockEntity be = place(MiningDimension.REPLICATOR_BLOCK, 1_000_000, input);
            // Only the untagged diamond gets a full output of 64, since it is the one that would
            // otherwise copy.
            if (input.method_7909() == diamond && !input.method_7985()) be.method_5447(ReplicatorBlockEntity.OUTPUT_SLOT, new class_1799(diamond, 64));
            be.setProgress(150);
            assertFalse(tick(1), input.toString());
            assertEquals(0, be.getProgress());
            // One tick resets progress from 150 to 0, leaves the block unlit and draws no energy.
            assertEquals(1_000_000, be.energyStorage.amount);
        }
    }

    @Test
    void automationPutsInFromTheTopAndTakesOutFromTheBottom() {
        ReplicatorBlockEntity be = place(MiningDimension.REPLICATOR_BLOCK, 0, class_1799.field_8037);
        class_1799 stack = new class_1799(diamond);
        for (class_2350 side : class_2350.values()) {
            boolean up = side == class_2350.field_11036, down = side == class_2350.field_11033;
            // For each side, input slot 0 accepts only from above, output slot 1 gives only
            // downward, and neither slot works the other way.
            assertEquals(List.of(up, false, false, down), List.of(be.method_5492(0, stack, side), be.method_5492(1, stack, side),
                    be.method_5493(0, stack, side), be.method_5493(1, stack, side)), side.toString());
        }
        // This mod's own replicator item is refused even from the top.
        assertFalse(be.method_5492(0, new class_1799(MiningDimension.REPLICATOR_BLOCK), class_2350.field_11036));
    }

    @Test
    void energyUnitsStepUpByAThousandAtTheBoundary() {
        // The unit steps up at 32,768: 32,767 stays at 0, 32,768 becomes 1, 32,767,999 is still 1,
        // and 32,768,000 reaches 2. Long.MAX_VALUE gives 5.
        assertEquals(List.of(0, 1, 1, 2, 5), List.of(ReplicatorBlockEntity.energyUnit(32_767), ReplicatorBlockEntity.energyUnit(32_768),
                ReplicatorBlockEntity.energyUnit(32_767_999), ReplicatorBlockEntity.energyUnit(32_768_000), ReplicatorBlockEntity.energyUnit(Long.MAX_VALUE)));
        // The divisor is 1000 to the power of the unit: 1, 10^6, 10^18.
        assertEquals(List.of(1L, 1_000_000L, 1_000_000_000_000_000_000L), List.of(ReplicatorBlockEntity.energyDivisor(0),
                ReplicatorBlockEntity.energyDivisor(2), ReplicatorBlockEntity.energyDivisor(6)));
        // Unit -1 gives "E", 2 gives "ME" and 9 gives "EE".
        assertEquals(List.of("E", "ME", "EE"), List.of(ReplicatorBlockEntity.energyUnitString(-1),
                ReplicatorBlockEntity.energyUnitString(2), ReplicatorBlockEntity.energyUnitString(9)));
    }

    @Test
    void inventoryProgressAndEnergySurviveSaveAndLoad() {
        ReplicatorBlockEntity be = place(MiningDimension.REPLICATOR_BLOCK, 12_345, new class_1799(diamond, 5));
        be.method_5447(ReplicatorBlockEntity.OUTPUT_SLOT, new class_1799(diamond, 2));
        be.setProgress(42);
        ReplicatorBlockEntity loaded = new ReplicatorBlockEntity(pos, MiningDimension.REPLICATOR_BLOCK.method_9564());
        loaded.method_11014(be.method_38244());
        assertEquals(List.of("5 minecraft:diamond", "2 minecraft:diamond"), loaded.getInventory().stream().map(class_1799::toString).toList());
        // Progress and stored energy are restored along with both slots.
        assertEquals(List.of(42L, 12_345L), List.of((long) loaded.getProgress(), loaded.energyStorage.amount));
    }
}
