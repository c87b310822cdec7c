/*
 * Updates the shared choice state on each click, storing this chip's content, or null when
 * unSelectable and this content is already chosen.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.controls.ChipsContent

internal class ToggleChipChoice(
    private val choice: MutableState<Any?>,
    private val unSelectable: Boolean,
    private val chipsContent: ChipsContent
) : () -> Unit {
    override fun invoke() {
        // The check uses equals on the content.
        choice.value =
            if (unSelectable && choice.value == chipsContent.content) null else chipsContent.content
    }
}
