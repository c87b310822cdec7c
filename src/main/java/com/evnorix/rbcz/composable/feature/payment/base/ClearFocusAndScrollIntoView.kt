/*
 * Clears keyboard focus, waits 200 ms, then asks the requester to scroll its element into view.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.delay

suspend fun clearFocusAndScrollIntoView(
    focusManager: FocusManager,
    bringIntoViewRequester: BringIntoViewRequester
) {
    focusManager.clearFocus()
    delay(200)
    bringIntoViewRequester.bringIntoView()
}
