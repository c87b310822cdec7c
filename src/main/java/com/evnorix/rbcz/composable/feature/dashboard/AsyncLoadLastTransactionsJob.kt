/*
 * Loads recent transactions for one account in its selected currency. It stops early if the
 * account has no id or if checkAccountBanner returns false. Otherwise it fetches transactions,
 * stores any non-null result in the shared concurrent map and in the view model's cache (keyed by
 * account id, then currency), and finally fetches account banners.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Transaction
import java.util.concurrent.ConcurrentHashMap

internal class AsyncLoadLastTransactionsJob(
    private val `$account`: BankAccountWithCurrency,
    private val `this$0`: DashboardViewModel,
    private val `$accountTransactionsMap`: ConcurrentHashMap<BankAccountWithCurrency, List<Transaction>>,
) {
    suspend operator fun invoke() {
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        val accountId = `$account`.getAccountId() ?: return

        if (!`this$0`.checkAccountBanner(accountId, `$account`.getSelectedCurrency())) {
            return
        }

        val transactions = `this$0`.fetchTransactions(
            accountId,
            `$account`.getSelectedCurrency(),
        )

        // A null result leaves both maps unchanged, but banners are still fetched below.
        if (transactions != null) {
            `$accountTransactionsMap`[`$account`] = transactions

            // Cache the transactions per account id and currency
            `this$0`.getTransactionCache()
                .getOrPut(accountId) { LinkedHashMap() }[`$account`.getSelectedCurrency()] = transactions
        }

        `this$0`.fetchAccountBanners(accountId, `$account`.getSelectedCurrency())
    }
}
