/*
 * Scrolls a selected chip into view by launching a coroutine in the receiver scope, so the caller
 * never suspends during the delay.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.selectedChipScrollEffect(
    chipSelected: Boolean,
    bringIntoViewRequester: BringIntoViewRequester
) {
    if (chipSelected) {
        launch {
            scrollIntoViewAfterDelay(bringIntoViewRequester)
        }
    }
}
