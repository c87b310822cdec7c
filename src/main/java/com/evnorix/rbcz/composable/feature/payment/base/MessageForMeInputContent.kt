/*
 * Renders the payment's message-for-me text field as a callable object built from two Compose
 * states and a change callback. Each invocation reads the current message and error text. Edits
 * are reported only through the callback, since the message state is never written here.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.input.base.TextInputState
import com.evnorix.rbcz.composable.feature.payment.base.components.paymentTextInputResetCursor

import cz.rb.app.smartphonebanking.R

class MessageForMeInputContent internal constructor(
    private val onMessageForMeChanged: (String) -> Unit,
    private val messageForMe: MutableState<String>,
    private val errorMessageForMe: State<String>,
) {
    @Composable
    operator fun invoke() {
        val messageForMeText = messageForMe.value ?: ""

        paymentTextInputResetCursor(
            value = messageForMeText,
            label = stringResource(R.string.payment_label_message_for_me),
            assistiveText = errorMessageForMe.getInputTextG(),
            maxLength = 140,
            textFieldState = if (errorMessageForMe.getInputTextG().isNullOrBlank()) TextInputState.Default else TextInputState.Danger,
            onValueChange = { newText -> onMessageForMeChanged(newText.text) },
        )
    }
}
