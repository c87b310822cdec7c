/*
 * Inverts DebugData.isShowSemantics on each invoke and writes the result into showPaymentAmount,
 * so repeated clicks switch both between true and false.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.debug.DebugData

internal class LabSemanticsToggleAction(
    private val showPaymentAmount: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val debugData = DebugData
        debugData.isShowSemantics = !debugData.isShowSemantics
        showPaymentAmount.value = debugData.isShowSemantics
    }

}
