/*
 * Validates the IBAN when its field loses focus, using the latest text and account format, then
 * rechecks the form.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState

import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoAccountFormatType

internal class IbanFocusLostHandler(
    private val viewModel: FpoPaymentViewModel,
    private val checkFormValidity: () -> Unit,
    private val ibanState: MutableState<String>,
    private val selectedTabState: MutableState<FpoAccountFormatType>,
) : () -> Unit {

    override fun invoke() {
        // isIbanEmpty is passed as false whatever the text actually holds.
        viewModel.validateIban(ibanState.value, selectedTabState.value, isIbanEmpty = false)
        checkFormValidity()
    }
}
