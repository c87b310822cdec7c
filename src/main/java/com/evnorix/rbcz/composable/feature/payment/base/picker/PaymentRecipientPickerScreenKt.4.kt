package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.EmptyStateNew
import com.evnorix.rbcz.composable.common.components.LazyListHeaderColumn
import com.evnorix.rbcz.composable.common.components.PaymentItem
import com.evnorix.rbcz.composable.common.components.PaymentItemCallback
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.common.components.PaymentListItemStyle
import com.evnorix.rbcz.composable.common.components.SearchBarPlaceholder
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.util.modifyIf

/**
 * withRecipientsTab must be passed; own-account and template tabs default to shown, SEPA and FPO
 * template tabs to hidden.
 */
@Composable
private fun TabContentAccounts(
    onFullText: () -> Unit,
    list: List<PaymentListItem<BankAccount>>,
    callback: PaymentItemCallback<BankAccount>,
    tab: PaymentRecipientPickerTab,
    onTabSelected: (PaymentRecipientPickerTab) -> Unit,
    emptyText: String,
    fullTextPlaceholder: String,
    withRecipientsTab: Boolean,
    withOwnAccountsTab: Boolean = true,
    withTemplatesTab: Boolean = true,
    withTemplatesSepaTab: Boolean = false,
    withTemplatesFpoTab: Boolean = false,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .modifyIf(list.isNotEmpty()) {
                // Only a non-empty list makes the column a focus group; an empty tab shows just
                // the tabs and the empty-state text.
                focusGroup()
            }
            .padding(bottom = UnifiedDesignSystemTheme.spaces.contentBottom),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The tabs sit outside the when, so they stay visible and switchable even when the list is
        // empty.
        SegmentedTabs(withRecipientsTab, withOwnAccountsTab, withTemplatesTab, withTemplatesSepaTab, withTemplatesFpoTab, tab, onTabSelected)
        when {
            // An empty list shows no search bar, so onFullText cannot be reached from an empty
            // tab.
            list.isEmpty() -> EmptyStateNew(text = emptyText)
            else -> {
                // The search bar scrolls together with the account rows
                LazyListHeaderColumn(true) {
                    SearchBarPlaceholder(
                        Modifier
                            .padding(top = UnifiedDesignSystemTheme.spaces.headerTop),
                        fullTextPlaceholder,
                        onFullText,
                    )
                    list.forEachIndexed { index, paymentItem ->
                        val isLast = index == list.lastIndex
                        // Only the final row gets isLast = true; with one item, that item is both
                        // first and last.
                        PaymentItem(paymentItem, callback, PaymentListItemStyle.TWO_LINE, isLast = isLast)
                    }
                }
            }
        }
    }
}
