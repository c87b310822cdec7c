/*
 * Scrolls a question input into view when it gains focus, doing the scroll in a coroutine after a
 * short delay.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuestionInputFocusHandler(
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester
)
    : Function1<FocusState, Unit>
{
    override fun invoke(focusState: FocusState)
    {
        // Losing focus does nothing; each gain of focus launches its own scroll coroutine.
        if (focusState.isFocused)
        {
            coroutineScope.launch {
                bringIntoViewAfterDelay(bringIntoViewRequester)
            }
        }
    }
}

/**
 * If the scope is cancelled during the delay, the scroll never happens.
 */
private suspend fun bringIntoViewAfterDelay(bringIntoViewRequester: BringIntoViewRequester)
{
    // wait briefly before scrolling the focused field into view
    delay(100)
    bringIntoViewRequester.bringIntoView()
}
