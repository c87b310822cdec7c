/*
 * A focus-change callback that fires onFocusLost whenever the reported state is unfocused.
 */
package com.evnorix.rbcz.composable.feature.payment.base.components

import androidx.compose.ui.focus.FocusState

class TemplateNameCardFocusLostHandler (private val onFocusLost : (() -> Unit)?) :
    Function1<FocusState, Unit>, Function<Unit> {
    override fun invoke(focusState: FocusState) {
        // A null callback makes every focus event a no-op.
        if (onFocusLost != null && !focusState.isFocused) {
            onFocusLost()
        }
    }
}
