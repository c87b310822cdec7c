/*
 * Flips DebugData.isShowFrames, then copies its new value into todayAsNonWorkingDay so the Compose
 * state matches the shared flag after each call.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.debug.DebugData

internal class ToggleTodayAsNonWorkingDayAction(
    private val todayAsNonWorkingDay: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val instance = DebugData
        instance.isShowFrames = !instance.isShowFrames
        todayAsNonWorkingDay.value = instance.isShowFrames
    }
}
