/*
 * Flips DebugData.isShowRecomposition, then writes its new value into showLabPage, keeping that
 * Compose state equal to the shared flag after each call.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.debug.DebugData

internal class ToggleLabPageAction(
    private val showLabPage: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val instance = DebugData
        instance.isShowRecomposition = !instance.isShowRecomposition
        showLabPage.value = instance.isShowRecomposition
    }
}
