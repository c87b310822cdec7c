package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.evnorix.rbcz.data.mch.model.PaymentOverview
import cz.rb.app.smartphonebanking.R

/**
 * The warning that payments in [currency] wait for the client's signature, single and batch ones
 * counted apart. Nothing is shown when none waits.
 */
@Composable
internal fun paymentForSignWarning(
    paymentOverview: PaymentOverview,
    currency: String?,
    onPaymentForSignWarningClicked: () -> Unit,
) {
    val single = paymentOverview.getSingleForSigningCount(currency)
    val bulk = paymentOverview.getBulkForSigningCount(currency)
    if (single + bulk == 0) return
    ContainedCellUDS(
        primaryText = stringResource(
            if (single > 0) R.string.account_detail_label_payments_for_sign
            else R.string.account_detail_label_batch_payments_for_sign
        ),
        secondaryFirstText = if (single > 0) single.toString() else null,
        secondarySecondText = if (bulk > 0) bulk.toString() else null,
        onClick = onPaymentForSignWarningClicked,
        style = ContainedCellUDSDefaults.warningStyle(),
    )
}
