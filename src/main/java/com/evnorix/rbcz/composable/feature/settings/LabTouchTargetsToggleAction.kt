/*
 * Inverts DebugData.isShowTouchTargets each time it is invoked and writes the new value into
 * showDashboardSettingsCategoryOrder, so the state always holds the flag just set.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.debug.DebugData

internal class LabTouchTargetsToggleAction(
    private val showDashboardSettingsCategoryOrder: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val debugData = DebugData
        debugData.isShowTouchTargets = !debugData.isShowTouchTargets
        showDashboardSettingsCategoryOrder.value = debugData.isShowTouchTargets
    }

}
