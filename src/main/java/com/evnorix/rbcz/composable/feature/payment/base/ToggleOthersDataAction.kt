/*
 * Builds a click handler that flips the others-data open flag and, only when opening, launches the
 * focus-clearing scroll.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun toggleOthersDataAction(
    setOthersDataOpen: (Boolean) -> Unit,
    othersDataOpen: Boolean,
    coroutineScope: CoroutineScope,
    focusManager: FocusManager,
    bringIntoViewRequester: BringIntoViewRequester
): () -> Unit = {
    setOthersDataOpen(!othersDataOpen)
    if (!othersDataOpen) {
        // othersDataOpen is the value captured when this handler was built, so false here means
        // the section is being opened.
        coroutineScope.launch {
            clearFocusAndScrollIntoView(focusManager, bringIntoViewRequester)
        }
    }
}
