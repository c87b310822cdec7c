/*
 * Reacts to focus changes by asking a BringIntoViewRequester to scroll its target into view when
 * focus arrives, gated by a shared parent-placement flag.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ChangeEmailFocusListener(
    private val coroutineScope: CoroutineScope,
    private val parentPlacedState: MutableState<Boolean>,
    private val bringIntoViewRequester: BringIntoViewRequester
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        // Scroll the field into view only once the parent layout has been placed.
        if (state.isFocused && isParentPlaced(parentPlacedState)) {
            // bringIntoView is a suspend function, so it runs in the supplied scope and invoke
            // returns without waiting for scrolling.
            coroutineScope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}
