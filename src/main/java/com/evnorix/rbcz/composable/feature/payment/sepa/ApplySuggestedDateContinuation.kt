/*
 * Applies a suggested value-date response to the SEPA payment model's due date and due-date error.
 * When updating by the suggested value, it copies the response date into the model and clears the
 * error. Otherwise it sets a localized wrong-due-date message showing the response date when the
 * response result differs from an expected string, and clears the error in every other case.
 */
package com.evnorix.rbcz.composable.feature.payment.sepa

import com.evnorix.rbcz.data.mch.model.response.SuggestValueDateResponse
import com.evnorix.rbcz.util.AppointmentFormatter
import cz.rb.app.smartphonebanking.R

internal fun applySuggestedDate(
    updateBySuggestedValue: Boolean,
    response: SuggestValueDateResponse?,
    model: SepaPaymentViewModel
) {
    if (updateBySuggestedValue) {
        // A null response leaves the due date unchanged, but the error is still cleared.
        response?.let { SepaPaymentViewModel.setDueDate(model, it.valueDate) }
        model.dueDateError().value = null
        return
    }

    if (response != null) {
        val responseResult = response.result
        val resultChars = CharArray(2)
        // The expected result string is assembled from character codes, with the second character
        // derived first.
        resultChars[1] = (0xffff9d2f xor 0xffff9d64).toInt().toChar()
        resultChars[0] = (resultChars[1].code xor 4).toChar()
        val expectedResult = String(resultChars).intern()
        if (responseResult != expectedResult) {
            model.dueDateError().value = model.context().getString(
                R.string.payment_validation_alert_wrong_due_date_android,
                AppointmentFormatter.dateFormat().format(response.valueDate)
            )
        } else {
            model.dueDateError().value = null
        }
    } else {
        model.dueDateError().value = null
    }
}
