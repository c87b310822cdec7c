/*
 * Draws a list sub-header with the given title and a trailing button. The button's label is the
 * button_cancel string resource, and tapping it calls onCancelSelection.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListSubHeaderUDSTrailing
import cz.rb.app.smartphonebanking.R

internal class BatchSelectionHeaderContent(
    private val headerTitle: String,
    private val onCancelSelection: () -> Unit,
) {
    /**
     * As a LazyItemScope extension, this can only be called from inside a lazy list item's
     * content.
     */
    @Composable
    fun LazyItemScope.renderHeaderWithCancel() {
        BatchItemsListHeader(
            headerTitle,
            ListSubHeaderUDSTrailing.Button(
                stringResource(R.string.button_cancel),
                onCancelSelection,
            ),
        )
    }
}
