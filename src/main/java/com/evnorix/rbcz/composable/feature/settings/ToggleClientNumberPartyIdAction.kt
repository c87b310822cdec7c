/*
 * Flips the DebugData isShowAlignment flag, then copies its new value into showClientNumberPartyId
 * so the Compose state matches the shared flag after each call.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.debug.DebugData

internal class ToggleClientNumberPartyIdAction(
    private val showClientNumberPartyId: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val instance = DebugData
        instance.isShowAlignment = !instance.isShowAlignment
        showClientNumberPartyId.value = instance.isShowAlignment
    }
}
