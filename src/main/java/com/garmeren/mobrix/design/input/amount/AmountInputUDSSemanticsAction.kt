package com.garmeren.mobrix.design.input.amount

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Adds no semantics to the text field.
 */
private object AmountInputUDSSemanticsAction : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Empty body, so the node keeps its existing semantics unchanged.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
