/*
 * Holds a view model, an account, a currency and a possibly null transaction list, and when
 * invoked passes all three values to updateAccountTransactions on that view model.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Transaction

internal class AsyncLoadLastTransactions3Lambda(
    private val `this$0`: DashboardViewModel,
    private val `$account`: BankAccountWithCurrency,
    private val `$currency`: String,
    private val `$transactions`: List<Transaction>?,
) {
    suspend operator fun invoke() {
        this.`this$0`.`updateAccountTransactions`(
            this.`$account`,
            this.`$currency`,
            this.`$transactions`,
        )
    }

    /**
     * Delegates to invoke, so either entry point makes the same single update call.
     */
    suspend fun invokeSuspend() = invoke()
}
