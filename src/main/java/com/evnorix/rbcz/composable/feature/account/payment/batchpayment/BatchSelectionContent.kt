/*
 * Renders a selectable list of batch payments under a header with a cancel action. The selection
 * type picks the data: an in-memory list for TO_SIGN_BY_ME, or paged items for TO_SIGN_BY_OTHERS.
 * Any other type shows only the header. Every row gets the same account name, number and balance,
 * plus the caller's selection and navigation callbacks, so the caller keeps the selection state.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import com.evnorix.rbcz.composable.feature.account.payment.batchpayment.BatchPaymentViewModel.BatchType
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BatchPayment

@Composable
internal fun BatchSelectionContent(
    selectionBatchType: BatchType,
    toSignByMeData: List<BatchPayment>,
    othersData: LazyPagingItems<BatchPayment>,
    headerTitle: String,
    onCancelSelection: () -> Unit,
    account: BankAccountWithCurrency,
    accountNumber: String,
    availableBalance: String,
    isSelectedBatch: (BatchPayment) -> Boolean,
    onSelectionChange: (BatchPayment) -> Unit,
    onDetailNavigate: () -> Unit,
) {
    LazyColumn {
        item {
            // The header is the first item and stays visible even when no payments follow.
            with(BatchSelectionHeaderContent(headerTitle, onCancelSelection)) { renderHeaderWithCancel() }
        }
        when (selectionBatchType) {
            BatchType.TO_SIGN_BY_ME -> {
                // This list is rendered in full, and without a key function its rows are keyed by
                // position.
                items(toSignByMeData) { payment ->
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

            BatchType.TO_SIGN_BY_OTHERS -> {
                // LazyColumn needs unique item keys, so each key includes the item's position in
                // the list.
                items(
                    count = othersData.itemCount,
                    key = { index -> "${othersData.peek(index)?.hashCode()}-$index" },
                    contentType = othersData.itemContentType { payment -> payment::class },
                ) { index ->
                    val payment = othersData[index]
                    // Indexing with [] tells the pager this position was reached, which drives
                    // loading of further pages; peek, used for the key, does not. A slot that is
                    // not loaded yet returns null and draws nothing.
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

            else -> {}
        }
    }
}
