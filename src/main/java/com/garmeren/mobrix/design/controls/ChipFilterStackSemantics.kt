/*
 * Sets the selected semantics property from a boolean fixed at construction, so accessibility
 * services report the chip's selection state.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected

internal class ChipFilterStackSemantics(private val chipSelected: Boolean) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selected = chipSelected
    }
}
