/*
 * Renders a fixed sequence of payment summary rows from one PaymentData inside a caller's
 * ColumnScope: the first two rows are always emitted, the last two only when their value is
 * non-blank.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericLongTextField
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData
import cz.rb.app.smartphonebanking.R

internal class PaymentScreenDataColumnContent(
    private val paymentData: PaymentData
) {
    /**
     * Runs the rows with the given scope as receiver, so they are emitted into the caller's Column
     * in source order.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) = with(scope) {
        // A null payeeAccount becomes an empty string, so this row is still shown with an empty
        // value.
        PaymentSummaryGenericLongTextField(
            value = paymentData.payeeAccount.orEmpty(),
            label = stringResource(R.string.fpo_payment_detail_label_creditor_name)
        )

        // A null country or a null localizedName yields an empty value, and the row is never
        // skipped.
        PaymentSummaryGenericField(
            value = paymentData.country?.localizedName.orEmpty(),
            label = stringResource(R.string.fpo_payment_detail_label_creditor_country)
        )

        // A null, empty or whitespace-only payeeBank leaves this row out entirely.
        paymentData.payeeBank?.let { mNonEmptyPayeeBank ->
            if (mNonEmptyPayeeBank.isNotBlank()) {
                PaymentSummaryGenericLongTextField(
                    value = mNonEmptyPayeeBank,
                    label = stringResource(R.string.fpo_payment_detail_label_creditor_street)
                )
            }
        }

        // payeeName follows the same skip rule and is shown under the city label.
        paymentData.payeeName?.let { mNonEmptyPayeeCity ->
            if (mNonEmptyPayeeCity.isNotBlank()) {
                PaymentSummaryGenericLongTextField(
                    value = mNonEmptyPayeeCity,
                    label = stringResource(R.string.fpo_payment_detail_label_creditor_city)
                )
            }
        }
    }
}
