/*
 * Renders the batch payment at a given index of othersData as a BatchPaymentItem. The account
 * name, number and balance come from constructor values shared by every row, and the three
 * callbacks are passed through unchanged.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BatchPayment

class OthersBatchPaymentItemContent(
    private val othersData: LazyPagingItems<BatchPayment>,
    private val account: BankAccountWithCurrency,
    private val accountNumber: String,
    private val availableBalance: String,
    private val onCertificationNavigate: () -> Unit,
    private val onDetailNavigate: () -> Unit,
    private val onBatchDelete: (Long) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Indexed reads from LazyPagingItems return null while the item is not loaded yet. Such a
        // row renders nothing.
        val batchPayment = othersData[index] ?: return
        BatchPaymentItem(
            batchPayment,
            account.account.friendlyName,
            accountNumber,
            availableBalance,
            false,
            onCertificationNavigate,
            onDetailNavigate,
            onBatchDelete
        )
    }
}
