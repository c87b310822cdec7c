/*
 * Click handler that stores one chip's content in shared choice state.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.MutableState

internal class ChipChoiceToggle(
    private val choice: MutableState<Any?>,
    private val unSelectable: Boolean,
    private val chipsContent: ChipsContent<*>,
) : () -> Unit {
    override fun invoke() {
        // Clicking the chip that is already chosen clears the choice only when unSelectable is
        // true.
        choice.value = if (unSelectable && choice.value == chipsContent.content) null
        else chipsContent.content
    }
}
