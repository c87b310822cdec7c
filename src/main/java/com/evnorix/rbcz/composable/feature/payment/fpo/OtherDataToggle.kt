/*
 * Click action that asks a callback to flip the other-data open flag, then, if the flag reads
 * false, clears focus and scrolls the requester's content into view.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OtherDataToggle(
    private val onOpenOtherData: (Boolean) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val isOtherDataOpen: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val bringIntoViewRequester: BringIntoViewRequester,
) : () -> Unit {
    override fun invoke() {
        toggleOtherData()
    }


    private fun toggleOtherData() {
        // Passes the opposite of the current flag to the callback rather than setting the flag
        // here.
        onOpenOtherData(!isOtherDataOpen.getFlagState())
        // Re-reads the flag after the callback, so this test sees any change the callback made.
        if (!isOtherDataOpen.getFlagState())
            coroutineScope.launch {
                focusManager.clearFocus()
                delay(200)
                bringIntoViewRequester.bringIntoView()
            }
    }
}
