/*
 * Reacts to focus changes by scrolling the focused element into view, but only when the
 * parent-placed flag is true. The scroll is launched as a coroutine in the given scope because
 * bringIntoView is a suspend function.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FocusBringIntoViewHandler(
    private val coroutineScope: CoroutineScope,
    private val parentPlaced: MutableState<Boolean>,
    private val bringIntoViewRequester: BringIntoViewRequester
) : Function1<FocusState, Unit> {
    /**
     * Losing focus does nothing.
     */
    override fun invoke(it: FocusState) {
        val focused = it.isFocused
        if (focused) {
            val placed = parentPlaced.value
            // When the flag is false, the focus event is dropped rather than queued, so no scroll
            // happens until focus arrives again.
            if (placed) {
                coroutineScope
                    .launch {
                        bringIntoViewRequester.bringIntoView()
                    }
            }
        }
    }
}
