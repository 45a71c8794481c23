/*
 * Runs a powered machine that copies the item in its input slot into its output slot one unit at a
 * time, never using up the input. On each server tick, if the input is allowed, the output has
 * room and enough energy is stored, it spends energy and advances progress, adding one copy when
 * progress reaches the copy time; otherwise progress resets. Capacity, draw and timing come from
 * overridable getters backed by the shared config, and inventory, progress and energy are saved
 * with the entity.
 */
package com.bookstore.mining.block;

import com.bookstore.mining.MiningDimension;
import com.bookstore.mining.screen.ReplicatorScreenHandler;

import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3908;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

import team.reborn.energy.api.base.SimpleEnergyStorage;

public class ReplicatorBlockEntity extends class_2586 implements class_1278, class_3908 {
    // Inventory: 0 = Input, 1 = Output
    private final class_2371<class_1799> inventory = class_2371.method_10213(2, class_1799.field_8037);
    public static final int INPUT_SLOT = 0;
    public static final int OUTPUT_SLOT = 1;

    public static final String[] ENERGY_UNITS = {"E", "kE", "ME", "GE", "TE", "PE", "EE"};

    /**
     * Steps the divisor by 1000 until the scaled value drops below 32768 or the last unit is
     * reached: 5,000,000 gives 5,000 after one step, so unit 1 (kE).
     */
    public static int energyUnit(long maxEnergy) {
        int unit = 0;
        long divisor = 1;
        while (unit < ENERGY_UNITS.length - 1 && maxEnergy / divisor >= 32768) {
            divisor *= 1000;
            unit++;
        }
        return unit;
    }

    /**
     * Returns 1000 to the power unit, the same divisor energyUnit stops at, so max /
     * energyDivisor(energyUnit(max)) is the figure in that unit.
     */
    public static long energyDivisor(int unit) {
        long divisor = 1;
        for (int i = 0; i < unit; i++) divisor *= 1000;
        return divisor;
    }

    /**
     * Clamps out-of-range units to the first or last name instead of throwing.
     */
    public static String energyUnitString(int unit) {
        if (unit < 0) unit = 0;
        if (unit >= ENERGY_UNITS.length) unit = ENERGY_UNITS.length - 1;
        return ENERGY_UNITS[unit];
    }

    // Progress of current job
    private int progress = 0;

    /**
     * Capacity and both transfer limits are set once from getMaxEnergy in the constructor.
     */
    public SimpleEnergyStorage energyStorage;

    public long getMaxEnergy() { return MiningDimension.CONFIG.maxEnergy; }
    public int getEnergyPerTick() { return MiningDimension.CONFIG.energyPerTicks; }
    public int getCopyTimeTicks() { return MiningDimension.CONFIG.copyTimeTicks; }

    public ReplicatorBlockEntity(class_2338 pos, class_2680 state) {
        this(MiningDimension.REPLICATOR_BE, pos, state);
    }

    protected ReplicatorBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
        long maxEnergy = getMaxEnergy();
        this.energyStorage = new SimpleEnergyStorage(maxEnergy, maxEnergy, maxEnergy) {
            @Override
            protected void onFinalCommit() {
                // Marks the entity dirty after a transfer commits, so energy moved through the
                // storage API is saved.
                ReplicatorBlockEntity.this.method_5431();
            }
        };
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new ReplicatorScreenHandler(syncId, playerInventory, this);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.replicator");
    }

    public int getProgress() { return progress; }
    public void setProgress(int value) { this.progress = value; }

    public class_2371<class_1799> getInventory() {
        return inventory;
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, ReplicatorBlockEntity be) {
        if (world.field_9236) return;

        class_1799 input = be.inventory.get(INPUT_SLOT);
        class_1799 output = be.inventory.get(OUTPUT_SLOT);

        // Check if input can be replicated
        boolean validInput = !input.method_7960() && !input.method_7985() && input.method_7914() > 1 && be.canReplicate(input);

        // Check if output has room
        boolean canOutput = output.method_7960() ||
                (output.method_31574(input.method_7909()) && output.method_7947() < output.method_7914());


       int energyPerTick = be.getEnergyPerTick();
        int totalTicks = be.getCopyTimeTicks();

        boolean isWorking = false;
        // Work needs an input that canReplicate accepts and whose max stack size is above 1, an
        // output that is empty or the same item below its max, and at least energyPerTick stored;
        // any failure resets progress to 0.
        if (validInput && canOutput && be.energyStorage.amount >= energyPerTick) {
            // Consume energy
            be.energyStorage.amount -= energyPerTick;

            // Progress
            be.progress++;
            // With copy time 20, progress climbs to 20 and on that powered tick one unit is added
            // and progress returns to 0, so each copy costs 20 times energyPerTick.
            if (be.progress >= totalTicks) {
                // One copy done
                if (output.method_7960()) {
                    // An empty output gets a single-count copy of the input stack.
                    be.inventory.set(OUTPUT_SLOT, input.method_46651(1));
                } else {
                    output.method_7933(1);
                }
                be.progress = 0;
            }
            isWorking = true;
        } else {
            // Reset progress if conditions aren't met
            be.progress = 0;
        }

        // Update block state (lit or not)
        if (state.method_11654(ReplicatorBlock.LIT) != isWorking) {
            // Writes the lit property only when it changes; flag 3 notifies neighbours and sends
            // the change to clients.
            world.method_8652(pos, state.method_11657(ReplicatorBlock.LIT, isWorking), 3);
        }

        // Energy was taken straight from amount, outside the storage's transactions, so
        // onFinalCommit never fired for it; marking dirty here each tick saves that change and the
        // progress.
        be.method_5431();
    }

    // ===== SidedInventory =====
    @Override
    public int[] method_5494(class_2350 side) {
        return new int[]{INPUT_SLOT, OUTPUT_SLOT};
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        // Automation may insert only from above, and only items canReplicate accepts.
        return dir == class_2350.field_11036 && slot == INPUT_SLOT && canReplicate(stack);
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Extraction only from below and only from the output, so automation cannot pull the input
        // out.
        return dir == class_2350.field_11033 && slot == OUTPUT_SLOT;
    }

    @Override
    public int method_5439() {
        return inventory.size();
    }

    @Override
    public boolean method_5442() {
        return inventory.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return class_1262.method_5430(inventory, slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(inventory, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        // The stored stack is the same object, so trimming its count caps the slot too.
        if (stack.method_7947() > stack.method_7914()) {
            stack.method_7939(stack.method_7914());
        }
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return this.field_11867.method_19771(player.method_24515(), 8.0);
    }

    @Override
    public void method_5448() {
        inventory.clear();
    }

    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_1262.method_5426(nbt, inventory);
        nbt.method_10569("progress", progress);
        nbt.method_10544("energy", energyStorage.amount);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        class_1262.method_5429(nbt, inventory);
        this.progress = nbt.method_10550("progress");
        // Missing keys read as 0, so a fresh tag gives no progress and no energy.
        energyStorage.amount = nbt.method_10537("energy");
    }

    /**
     * Checks run in order: this mod's own items are refused first, then blacklisted ids, so the
     * blacklist beats the whitelist; whitelisted ids are then accepted, then vanilla-namespace
     * items if that flag is true, and everything else is refused. A null list or flag is skipped.
     */
    public boolean canReplicate(class_1799 stack) {
        if (stack == null || stack.method_7960()) return false;
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        String itemId = id.toString();
        if (id.method_12836().equals(MiningDimension.MOD_ID)) return false;
        if (MiningDimension.CONFIG.blacklist != null && MiningDimension.CONFIG.blacklist.contains(itemId))
            return false;
        if (MiningDimension.CONFIG.whitelist != null && MiningDimension.CONFIG.whitelist.contains(itemId))
            return true;
        if (Boolean.TRUE.equals(MiningDimension.CONFIG.vanillaItemsWhitelisted) && id.method_12836().equals("minecraft"))
            return true;
        return false;
    }
}
