/*
 * Flips DebugData.isShowBounds, then copies its new value into
 * paymentsIntroSourceAccountSwitchEnabled so the Compose state matches the shared flag after each
 * call.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.debug.DebugData

internal class ToggleSourceAccountSwitchAction(
    private val paymentsIntroSourceAccountSwitchEnabled: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val instance = DebugData
        instance.isShowBounds = !instance.isShowBounds
        paymentsIntroSourceAccountSwitchEnabled.value = instance.isShowBounds
    }
}
