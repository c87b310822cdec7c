/*
 * Listens to focus on the SWIFT field. When focus is lost, it sends the current text to
 * onValidityChanged with true; gaining focus does nothing.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class SwiftFocusLost(
    private val swiftValidityParams: SwiftValidityParams?,
    private val swift: MutableState<String>
) : (FocusState) -> Unit {

    override fun invoke(newState: FocusState) {
        if (!newState.isFocused) {
            swiftValidityParams?.onValidityChanged?.invoke(getThirdTextState(swift).orEmpty(), true)
        }
    }
}
