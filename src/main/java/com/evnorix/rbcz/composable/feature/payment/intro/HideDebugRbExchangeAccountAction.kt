/*
 * Callable that sets the global DebugData.isShowPadding to false and passes the given MutableState
 * and false to updateFlag.
 */
package com.evnorix.rbcz.composable.feature.payment.intro

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.debug.DebugData

internal class HideDebugRbExchangeAccountAction(
    private val debugRbExchangeSourceAccountVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        DebugData.isShowPadding = false
        updateFlag(debugRbExchangeSourceAccountVisible, false)
    }
}
