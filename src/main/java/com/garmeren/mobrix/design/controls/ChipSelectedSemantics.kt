/*
 * Semantics block that reports a fixed selected flag for a chip to accessibility services.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected

internal class ChipSelectedSemantics(
    private val chipSelected: Boolean,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selected = chipSelected
    }
}
