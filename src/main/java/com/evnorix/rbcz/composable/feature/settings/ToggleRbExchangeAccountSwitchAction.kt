/*
 * Flips DebugData.isShowPadding, then writes the resulting value into
 * paymentsIntroRbExchangeAccountSwitchEnabled; reading the flag after toggling means both hold the
 * same value once each call returns.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.debug.DebugData

internal class ToggleRbExchangeAccountSwitchAction(
    private val paymentsIntroRbExchangeAccountSwitchEnabled: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val instance = DebugData
        instance.isShowPadding = !instance.isShowPadding
        paymentsIntroRbExchangeAccountSwitchEnabled.value = instance.isShowPadding
    }
}
