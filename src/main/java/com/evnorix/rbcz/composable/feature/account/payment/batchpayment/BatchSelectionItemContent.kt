/*
 * Draws one selectable row of the paged batch payments by index. It passes the shared account
 * name, number and balance, the selection predicate and the callbacks on to
 * BatchPaymentSelectItem.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BatchPayment

private class BatchSelectionItemContent(
    private val othersData: LazyPagingItems<BatchPayment>,
    private val account: BankAccountWithCurrency,
    private val accountNumber: String,
    private val availableBalance: String,
    private val isSelectedBatch: (BatchPayment) -> Boolean,
    private val onSelectionChange: (BatchPayment) -> Unit,
    private val onDetailNavigate: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Reading by index through LazyPagingItems also signals Paging that this position is being
        // accessed, which can trigger further loads.
        val payment = othersData[index]
        // A null entry means a not-yet-loaded placeholder, and nothing is drawn for that index.
        if (payment != null) {
            BatchPaymentSelectItem(
                batchPayment = payment,
                accountName = account.account.friendlyName,
                accountNumber = accountNumber,
                availableBalance = availableBalance,
                isSelectedBatch = isSelectedBatch,
                onSelectionChange = onSelectionChange,
                onDetailNavigate = onDetailNavigate,
            )
        }
    }
}
