/*
 * Handles the continue click: saves the prefix and number held in the Compose states as the
 * recipient, switches the loading state on, then asks the view model to load the account name.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import androidx.compose.runtime.MutableState

private class ContinueToPaymentAction(
    private val viewModel: PaymentToMobileNumberViewModel,
    private val phonePrefixState: MutableState<String>,
    private val phoneNumberState: MutableState<String>,
    private val isLoadingDataActiveState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.saveRecipient(getPhonePrefix(phonePrefixState), getPhoneNumber(phoneNumberState))
        setLoadingData(isLoadingDataActiveState, true)
        viewModel.loadAccountName()
    }
}
