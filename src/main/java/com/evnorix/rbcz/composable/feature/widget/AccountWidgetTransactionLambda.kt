package com.evnorix.rbcz.composable.feature.widget

import com.evnorix.rbcz.data.mch.model.Transaction

/**
 * Passes [transaction] to [onTransactionClick] when it is set.
 */
 internal class AccountWidgetTransactionLambda(
    private val onTransactionClick: ((Transaction) -> Unit)?,
    private val transaction: Transaction,
) : Function0<Unit> {

    /**
     * Does nothing when onTransactionClick is null; the same transaction is passed on every call.
     */
    override fun invoke() {
        onTransactionClick?.invoke(transaction)
    }


}
