/*
 * Sets the semantics selected property to the flag fixed at construction, so accessibility
 * services report whether the chip is selected.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected

internal class SetChipSelectedSemantics(private val chipSelected: Boolean) :
    (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.selected = chipSelected
    }
}
