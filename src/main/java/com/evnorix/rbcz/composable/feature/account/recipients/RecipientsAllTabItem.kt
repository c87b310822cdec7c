/*
 * Renders one row of the paged list of all payment recipients. It reads the recipient at the given
 * index and looks up its bank name and preferred flag in the supplied maps. It then hands these,
 * with the shared callbacks, swipe states and list state, to RecipientSwipeItem.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.paging.compose.LazyPagingItems
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import com.evnorix.rbcz.data.mch.model.PaymentRecipient

private class RecipientsAllTabItem(
    private val lazyRecipientList: LazyPagingItems<PaymentRecipient>,
    private val bankCodes: Map<String, String>,
    private val preferences: Map<String, Boolean>,
    private val groupStates: SnapshotStateList<SwipedListCellUDSState>,
    private val onPreferenceChange: (recipientId: String, isPreferred: Boolean) -> Unit,
    private val onEditClicked: (recipient: PaymentRecipient, index: Int) -> Unit,
    private val onDeleteClicked: (recipient: PaymentRecipient, index: Int) -> Unit,
    private val onNavigateToPayment: (PaymentRecipient) -> Unit,
    private val listState: LazyListState,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Indexing LazyPagingItems also tells paging which position was accessed. A null slot,
        // such as a placeholder not yet loaded, renders nothing.
        val recipient = lazyRecipientList[index] ?: return
        // With itemCount 20, only index 19 counts as last.
        val isLast =
            index == lazyRecipientList.itemCount - 1
        // An unknown bank code gives an empty bank name, and a recipient missing from preferences
        // is treated as not preferred.
        val bankName = bankCodes[recipient.account.bankCode] ?: ""
        val isPreferred = preferences[recipient.recipientId] ?: false
        RecipientSwipeItem(
            item = recipient,
            isLast = isLast,
            isPreferred = isPreferred,
            bankName = bankName,
            groupStates = groupStates,
            onPreferenceChange = onPreferenceChange,
            onEditClicked = onEditClicked,
            onDeleteClicked = onDeleteClicked,
            onNavigateToPayment = onNavigateToPayment,
            listState = listState,
        )
    }
}
