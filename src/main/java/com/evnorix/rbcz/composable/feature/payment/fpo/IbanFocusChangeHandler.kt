/*
 * Calls onIbanFocusLost whenever the reported state is unfocused; gaining focus does nothing.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.ui.focus.FocusState

class IbanFocusChangeHandler(private val onIbanFocusLost: () -> Unit) : (FocusState) -> Unit {
    override operator fun invoke(focusState: FocusState) {
        if (!focusState.isFocused) onIbanFocusLost()
    }
}
