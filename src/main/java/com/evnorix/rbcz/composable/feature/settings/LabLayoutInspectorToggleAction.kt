/*
 * Flips the shared DebugData layout inspector flag on each call and copies the new value into the
 * given Compose state, so both stay in step.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.debug.DebugData

internal class LabLayoutInspectorToggleAction(
    private val allowResetTransSummaryInfoVisibility: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val debugData = DebugData
        debugData.isShowLayoutInspector = !debugData.isShowLayoutInspector
        allowResetTransSummaryInfoVisibility.value = debugData.isShowLayoutInspector
    }

}
