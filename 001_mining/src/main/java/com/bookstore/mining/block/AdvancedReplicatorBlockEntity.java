/*
 * Scales the base replicator's config values: four times the energy buffer, four times the energy
 * per tick and one fifth of the copy time. The base constructor sizes its energy storage through
 * getMaxEnergy, so the larger buffer applies from creation.
 */
package com.bookstore.mining.block;

import com.bookstore.mining.MiningDimension;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

/**
 * Replicator with a larger energy buffer, a higher energy draw per tick and a shorter copy time.
 */
public class AdvancedReplicatorBlockEntity extends ReplicatorBlockEntity {
    private static final long CAPACITY_MULTIPLIER = 4;
    private static final int ENERGY_PER_TICK_MULTIPLIER = 4;
    private static final int COPY_TIME_DIVISOR = 5;

    public AdvancedReplicatorBlockEntity(class_2338 pos, class_2680 state) {
        super(MiningDimension.ADVANCED_REPLICATOR_BE, pos, state);
    }

    @Override
    public long getMaxEnergy() {
        long base = MiningDimension.CONFIG.maxEnergy;
        // Saturates instead of overflowing: any base above Long.MAX_VALUE / 4 would wrap to a
        // negative product.
        return base > Long.MAX_VALUE / CAPACITY_MULTIPLIER ? Long.MAX_VALUE : base * CAPACITY_MULTIPLIER;
    }

    @Override
    public int getEnergyPerTick() {
        int base = MiningDimension.CONFIG.energyPerTicks;
        return base > Integer.MAX_VALUE / ENERGY_PER_TICK_MULTIPLIER ? Integer.MAX_VALUE : base * ENERGY_PER_TICK_MULTIPLIER;
    }

    @Override
    public int getCopyTimeTicks() {
        // Integer division floors, so 12 gives 2 and anything below 5 would give 0; the result is
        // kept at least 1.
        return Math.max(1, MiningDimension.CONFIG.copyTimeTicks / COPY_TIME_DIVISOR);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.advanced_replicator");
    }
}
