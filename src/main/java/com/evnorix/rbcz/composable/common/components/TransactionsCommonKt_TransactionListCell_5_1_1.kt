/*
 * Forwards a cell click to the optional handler; a null handler turns the click into a no-op.
 */
package com.evnorix.rbcz.composable.common.components

private class TransactionsCommonKt_TransactionListCell_5_1_1(private val onItemClick: (() -> Unit)?) {
    operator fun invoke() {
        onItemClick?.invoke()
    }
}
