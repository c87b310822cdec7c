/*
 * Adapts Compose focus events into a function value: each event hands the field's isFocused flag
 * and the shared boolean state to assignVisibleFlag.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class MessageForRecipientFocusHandler internal constructor(
    private val isMessageForRecipientFocused: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        assignVisibleFlag(
            isMessageForRecipientFocused,
            focusState.isFocused,
        )
    }
}
