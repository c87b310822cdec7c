package com.garmeren.mobrix.design.input.amount

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/*
 * Semantics block that adds no properties to the receiver.
 */
internal object AmountInputUDSMainSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Satisfies the semantics block type without changing the receiver.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Intentionally empty.
    }
}
