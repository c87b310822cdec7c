/*
 * Handles a suggested value date for the FPO payment details screen. It either applies the
 * suggested date or sets the due-date error text on the view model.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import com.evnorix.rbcz.data.mch.model.response.SuggestValueDateResponse
import com.evnorix.rbcz.util.Formatter
import cz.rb.app.smartphonebanking.R

private fun applySuggestedDate(
    updateBySuggestedValue: Boolean,
    response: SuggestValueDateResponse?,
    viewModel: FpoPaymentDetailsViewModel,
) {
    if (updateBySuggestedValue) {
        // If the response or its valueDate is null, the current selection stays, but the error is
        // still cleared.
        response?.valueDate?.let { it ->
            viewModel.applySelectedDate(it)
        }
        viewModel.errorDueDate.value = null
    } else {
        viewModel.errorDueDate.value = if (response != null) {
            val chars = CharArray(2)
            chars[1] = (0xffff8424.toInt() xor 0xffff846f.toInt()).toChar()
            chars[0] = (chars[1].code xor 4).toChar()
            // If the result differs from this two-character code, the error shows the suggested
            // date in medium format. If it matches, the error is cleared, as it is for a null
            // response.
            if (response.result != String(chars).intern()) {
                viewModel.context.getString(
                    R.string.payment_validation_alert_wrong_due_date_android,
                    Formatter.formatDateMedium(response.valueDate)
                )
            } else {
                null
            }
        } else {
            null
        }
    }
}
