/*
 * Click handler for one chip: it puts the chip's type into the local Compose state, then stores
 * that same value in DebugData.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.debug.DebugData
import com.evnorix.rbcz.composable.debug.DebugMultiWidgetType
import com.evnorix.rbcz.composable.debug.DebugMultiWidgetTypeChipData

internal class MultiWidgetTypeChipAction(
    private val chipData: DebugMultiWidgetTypeChipData,
    private val multiWidgetType: MutableState<DebugMultiWidgetType?>
) : Function0<Unit> {
    override fun invoke() {
        multiWidgetType.value = chipData.type
        // Reads back the state written just above, so DebugData ends up holding exactly
        // chipData.type.
        DebugData.multiWidgetType = multiWidgetType.value
    }

}
