/*
 * Fills a lazy list with either a single empty-state item or up to two sections. The first section
 * is the plain toSignByMeData list, and the second is the paged othersData. Each section starts
 * with a sub-header whose action calls onSelectionMore. Every row gets the same account name,
 * number and balance, plus the three navigation and delete callbacks. Rows differ only in the
 * boolean flag: true for the first section and false for the second.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BatchPayment

private class BatchPaymentListContent(
    private val isEmpty: Boolean,
    private val toSignByMeData: List<BatchPayment>,
    private val isOthersEmpty: Boolean,
    private val othersData: LazyPagingItems<BatchPayment>,
    private val isLoading: Boolean,
    private val onSelectionMore: (BatchPaymentViewModel.BatchType) -> Unit,
    private val account: BankAccountWithCurrency,
    private val accountNumber: String,
    private val availableBalance: String,
    private val onCertificationNavigate: () -> Unit,
    private val onDetailNavigate: () -> Unit,
    private val onBatchDelete: (Long) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // isEmpty wins: when it is true, no section is emitted, even if either list holds items.
        if (isEmpty) {
            scope.item(content = ComposableSingletonsBatchPaymentListScreenKt.emptyStateContent)
        } else {
            // An empty toSignByMeData drops both this section and its header.
            if (toSignByMeData.isNotEmpty()) {
                scope.item { with(MySignatureSubHeaderContent(onSelectionMore)) { MySignatureSubHeader() } }
                // These rows have no explicit key, so Compose tracks them by position.
                scope.items(toSignByMeData) { payment ->
                    BatchPaymentItem(
                        payment,
                        account.account.friendlyName,
                        accountNumber,
                        availableBalance,
                        true,
                        onCertificationNavigate,
                        onDetailNavigate,
                        onBatchDelete,
                    )
                }
            }

            // The section is controlled by the isOthersEmpty flag, not by othersData.itemCount.
            // With the flag false and a count of 0, only the header appears.
            if (!isOthersEmpty) {
                scope.item { with(SignatureSubHeaderContent(onSelectionMore)) { SignatureSubHeader() } }
                // Keys come from batchPaymentLabel and must be unique across the whole list,
                // because Compose throws on duplicate keys.
                scope.items(
                    count = othersData.itemCount,
                    key = othersData.itemKey { batchPaymentLabel(it) },
                    contentType = othersData.itemContentType { "batch-payment" },
                ) { index ->
                    val payment = othersData[index]
                    // Paging yields null for a slot that has not loaded yet. Such a slot draws
                    // nothing but still occupies its index.
                    if (payment != null) {
                        BatchPaymentItem(
                            payment,
                            account.account.friendlyName,
                            accountNumber,
                            availableBalance,
                            false,
                            onCertificationNavigate,
                            onDetailNavigate,
                            onBatchDelete,
                        )
                    }
                }
                // The loading item sits inside this branch, so it never shows when isOthersEmpty
                // is true, even while isLoading is set.
                if (isLoading) scope.item(content = ComposableSingletonsBatchPaymentListScreenKt.transactionsContent)
            }
        }
    }
}
