/*
 * Sets the semantics selected property to the flag fixed at construction, so accessibility
 * services can report whether the chip is selected.
 */
package com.evnorix.rbcz.composable.feature.filter

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected

internal class ChipSelectedSemantics(
    private val chipSelected: Boolean
): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selected = chipSelected
    }

}
