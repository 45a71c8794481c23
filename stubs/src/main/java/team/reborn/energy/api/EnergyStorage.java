// Stand-in for Team Reborn Energy's EnergyStorage: an energy buffer and its block lookup.
package team.reborn.energy.api;

import net.fabricmc.fabric.api.lookup.v1.block.BlockApiLookup;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_2350;

public interface EnergyStorage {
    /** Finds the energy storage a block exposes on a side. */
    BlockApiLookup<EnergyStorage, class_2350> SIDED = new BlockApiLookup<>();

    /** Inserts up to maxAmount in the transaction and returns how much went in. */
    long insert(long maxAmount, TransactionContext transaction);
}
