/*
 * Handles edits to the message-for-me field: the new text is stored in Compose state first, then
 * validated by the view model.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard

import androidx.compose.runtime.MutableState

class CreditCardMessageWriter(
    private val viewModel: CreditCardRepaymentViewModel,
    private val messageForMeState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(str: String) {
        messageForMeState.value = str
        viewModel.validateMeInput(
            input = str
        )
    }
}
