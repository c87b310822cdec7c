/*
 * Handles each edit of the IBAN field by storing the new text, dropping any QR SEPA payment data,
 * validating the IBAN for the selected account format, and then rechecking the form.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState

import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoAccountFormatType

internal class IbanChangedHandler(
    private val clearQrSepaPaymentData: () -> Unit,
    private val viewModel: FpoPaymentViewModel,
    private val checkFormValidity: () -> Unit,
    private val ibanState: MutableState<String>,
    private val selectedTabState: MutableState<FpoAccountFormatType>,
) : (String, Boolean) -> Unit {

    override fun invoke(value: String, isFocused: Boolean) {
        ibanState.value = value
        clearQrSepaPaymentData()

        // The state is written before this call, so validation works on the text just stored;
        // isFocused is passed through unchanged.
        viewModel.validateIban(ibanState.value, selectedTabState.value, isFocused)

        checkFormValidity()
    }
}
