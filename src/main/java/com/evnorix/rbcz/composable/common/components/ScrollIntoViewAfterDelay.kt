package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

/**
 * Suspends 100 ms first; cancelling the caller's scope during the pause skips the scroll.
 */
suspend fun scrollIntoViewAfterDelay(bringIntoViewRequester: BringIntoViewRequester) {
    delay(100)   // short pause before bringing the chip into view
    bringIntoViewRequester.bringIntoView()
}
