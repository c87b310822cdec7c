/*
 * Scrolls a field into view when it gains focus, provided its parent has already been placed;
 * other focus changes do nothing.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CreditCardRepaymentFocusHandler(
    private val coroutineScope: CoroutineScope,
    private val parentPlacedState: MutableState<Boolean>,
    private val bringIntoViewRequester: BringIntoViewRequester,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused && parentPlacedState.value) {
            // bringIntoView suspends, so it is launched in the given scope rather than run inside
            // the focus callback.
            coroutineScope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}
