/*
 * Supplies the list sub-header for batches waiting for the user's own signature. It is a
 * composable extension on LazyItemScope, so it can only be called inside a lazy list item. The
 * header shows a localized label with a trailing localized button. A click on that button reports
 * BatchType.TO_SIGN_BY_ME through the onSelectionMore callback that the instance holds.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.tables.ListSubHeaderUDSTrailing
import com.evnorix.rbcz.composable.feature.account.payment.batchpayment.BatchPaymentViewModel.BatchType

class MySignatureSubHeaderContent(
    private val onSelectionMore: (BatchType) -> Unit
) {
    @Composable
    fun LazyItemScope.MySignatureSubHeader() {
        BatchItemsListHeader(
            stringResource(cz.rb.app.smartphonebanking.R.string.batch_payments_label_for_my_signature),
            ListSubHeaderUDSTrailing.Button(
                stringResource(cz.rb.app.smartphonebanking.R.string.batch_payments_select_more)
            ) {
                onSelectionMore(BatchType.TO_SIGN_BY_ME)
            }
        )
    }
}
