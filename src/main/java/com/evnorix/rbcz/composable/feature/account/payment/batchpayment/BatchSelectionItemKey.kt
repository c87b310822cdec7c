package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

// Maps a list index to the key of the item at that index.
private class BatchSelectionItemKey : (Int) -> Any {
    /**
     * items and key must both be set before the first call, or access throws.
     */
    lateinit var items: List<Any?>
    lateinit var key: (Any?) -> Any
    override fun invoke(index: Int): Any = key(items[index])
}
