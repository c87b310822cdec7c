package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import cz.rb.app.smartphonebanking.R

// Shows the "message for me" field, only when the current payment has a non-blank value for it.
@Composable
fun PaymentSummaryMessageForMeField(
    showDivider: Boolean = true,
    label: String? = null
) {
    val paymentData = PaymentScreenData.paymentData

    // Comparing with true treats a missing payment or a null value like a blank one, so nothing is
    // drawn.
    if (paymentData?.branchCode?.isNotBlank() == true) {
        genericLongTextField(
            showDivider = showDivider,
            label = label ?: stringResource(R.string.payment_label_message_for_me),
            value = PaymentScreenData.paymentData?.branchCode ?: ""
        )
    }
}

// Shows the "message for recipient" field when either the given value or the payment's own
// value is non-blank; the given value takes precedence.
@Composable
fun PaymentSummaryMessageForRecipientField(
    showDivider: Boolean = true,
    label: String? = null,
    value: String? = null
) {
    if (value?.isNotBlank() == true || PaymentScreenData.paymentData?.sortCode?.isNotBlank() == true) {
        // The fallback below checks only for null, so a blank but non-null value is shown as is,
        // even when the payment's own value is set.
        genericLongTextField(
            showDivider = showDivider,
            label = label ?: stringResource(R.string.payment_label_message_for_recipient),
            value = value ?: PaymentScreenData.paymentData?.sortCode ?: ""
        )
    }
}
