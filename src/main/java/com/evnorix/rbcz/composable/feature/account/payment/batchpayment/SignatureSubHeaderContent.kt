/*
 * Supplies the list sub-header for batches to be signed by others, as a composable extension on
 * LazyItemScope usable only inside a lazy list item. It shows a localized label and a trailing
 * localized button. Clicking the button passes BatchType.TO_SIGN_BY_OTHERS to the stored
 * onSelectionMore callback.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.tables.ListSubHeaderUDSTrailing
import com.evnorix.rbcz.composable.feature.account.payment.batchpayment.BatchPaymentViewModel.BatchType

class SignatureSubHeaderContent(
    private val onSelectionMore: (BatchType) -> Unit
) {
    @Composable
    fun LazyItemScope.SignatureSubHeader() {
        BatchItemsListHeader(
            stringResource(cz.rb.app.smartphonebanking.R.string.batch_payments_label_for_signature),
            ListSubHeaderUDSTrailing.Button(
                stringResource(cz.rb.app.smartphonebanking.R.string.batch_payments_select_more)
            ) {
                onSelectionMore(BatchType.TO_SIGN_BY_OTHERS)
            }
        )
    }
}
