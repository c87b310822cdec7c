/*
 * Callable that sets the global DebugData.isShowBounds to false and passes the given MutableState
 * and false to updateFlag.
 */
package com.evnorix.rbcz.composable.feature.payment.intro

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.debug.DebugData

internal class HideDebugSourceAccountAction(
    private val debugSourceAccountVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        DebugData.isShowBounds = false
        updateFlag(debugSourceAccountVisible, false)
    }
}
