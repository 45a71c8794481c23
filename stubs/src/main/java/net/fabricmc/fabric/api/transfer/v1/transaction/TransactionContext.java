// Stand-in for Fabric API's TransactionContext: an open transaction that participants enlist in.
package net.fabricmc.fabric.api.transfer.v1.transaction;

public interface TransactionContext {
    /** Runs the callback once the transaction closes, told whether it was committed. */
    void addCloseCallback(CloseCallback callback);

    interface CloseCallback {
        void onClose(boolean committed);
    }
}
