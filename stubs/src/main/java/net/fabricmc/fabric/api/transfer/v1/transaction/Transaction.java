// Stand-in for Fabric API's Transaction: an outer transaction that commits or rolls back its changes.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.ArrayList;
import java.util.List;

public final class Transaction implements TransactionContext, AutoCloseable {
    private final List<CloseCallback> callbacks = new ArrayList<>();
    private boolean open = true;

    private Transaction() {
    }

    public static Transaction openOuter() {
        return new Transaction();
    }

    @Override
    public void addCloseCallback(CloseCallback callback) {
        callbacks.add(callback);
    }

    public void commit() {
        finish(true);
    }

    /** Closing a transaction that was not committed rolls it back. */
    @Override
    public void close() {
        finish(false);
    }

    private void finish(boolean committed) {
        if (!open) return;
        open = false;
        // Roll back in reverse order, so the first snapshot taken is the one left standing.
        for (int i = callbacks.size() - 1; i >= 0; i--) callbacks.get(i).onClose(committed);
    }
}
