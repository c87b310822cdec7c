package com.evnorix.rbcz.composable.feature.filter

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.controls.ChipsContent

internal class ChipToggleAction(
    private val choice: MutableState<Any?>,
    private val unSelectable: Boolean,
    private val chipsContent: ChipsContent<*>,
): () -> Unit {
    // Selects this chip; a second tap clears the choice when the chip is unselectable.
    override fun invoke() {
        // Content is compared by equality, so equal values from other chips also count; without
        // unSelectable, repeated taps keep the choice.
        choice.value = if (unSelectable && choice.value == chipsContent.content) {
            null
        } else {
            chipsContent.content
        }
    }

}
