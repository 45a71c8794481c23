// Stand-in for Team Reborn Energy's SimpleEnergyStorage: a buffer with a capacity and transfer limits.
package team.reborn.energy.api.base;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import team.reborn.energy.api.EnergyStorage;

public class SimpleEnergyStorage implements EnergyStorage {
    public long amount = 0;
    public final long capacity;
    public final long maxInsert;
    private TransactionContext enlisted;

    public SimpleEnergyStorage(long capacity, long maxInsert, long maxExtract) {
        this.capacity = capacity;
        this.maxInsert = maxInsert;
    }

    @Override
    public long insert(long maxAmount, TransactionContext transaction) {
        long inserted = Math.min(maxInsert, Math.min(maxAmount, capacity - amount));
        if (inserted <= 0) return 0;
        if (enlisted != transaction) {
            // The first change in a transaction keeps the amount to roll back to.
            enlisted = transaction;
            long before = amount;
            transaction.addCloseCallback(committed -> {
                enlisted = null;
                if (committed) onFinalCommit();
                else amount = before;
            });
        }
        amount += inserted;
        return inserted;
    }

    /** Called after a transaction that changed the amount is committed. */
    protected void onFinalCommit() {
    }
}
