/*
 * Renders the payment screen's message-for-recipient field by reading shared Compose state and
 * view model values on each composition and handing them to paymentTextInput. Focus changes are
 * written back into the caller-owned focus flag, and typed text goes unfiltered to the supplied
 * callback.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.input.base.TextInputState
import com.evnorix.rbcz.composable.feature.payment.base.components.paymentTextInput
import cz.rb.app.smartphonebanking.R

/**
 * Message for recipient input field for payment screen
 */
class MessageForRecipientInput(
    private val viewModel: PaymentViewModel,
    private val onMessageForRecipientChanged: (String) -> Unit,
    private val isMessageForRecipientFocused: MutableState<Boolean>,
    private val messageForRecipient: MutableState<String?>,
    private val errorMessageForRecipient: State<String?>
) {

    @Composable
    operator fun invoke() {
        // The remembered lambda keeps one callback instance across recompositions and copies the
        // field's focus into the shared flag.
        val focusChangedModifier = Modifier.onFocusChanged(
            remember {
                { focusState: FocusState -> isMessageForRecipientFocused.value = focusState.isFocused }
            }
        )
        val maxAmountReached = viewModel.isMaxAmountReached()
        val paymentTypeValue = viewModel.getPaymentType()
        val errorValue = errorMessageForRecipient.value
        val inputTextError = errorMessageForRecipient.value
        // A null message shows as empty text; any non-blank error switches the field to Danger,
        // while null, empty or whitespace keeps Default.
        paymentTextInput(
            modifier = focusChangedModifier,
            inputText = messageForRecipient.value ?: "",
            labelText = stringResource(R.string.payment_label_message_for_recipient),
            maxLength = errorValue,
            paymentType = paymentTypeValue,
            inputTextValidationState = if (inputTextError.isNullOrBlank().not()) TextInputState.Danger else TextInputState.Default,
            onUnfilteredInputChanged = onMessageForRecipientChanged,
            isAmountReadOnly = maxAmountReached
        )
    }
}
