package com.garmeren.mobrix.design.transactionhistory

/**
 * No-op action used by the expanded [TransactionHistoryUDS] example.
 */
private object TransactionHistoryUDSExpandedExample2 : () -> Unit {
    /**
     * This does nothing. It only fills a () -> Unit slot in the example.
     */
    override fun invoke() {}
}
