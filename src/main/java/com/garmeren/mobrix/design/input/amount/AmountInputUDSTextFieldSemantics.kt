/*
 * Semantics block for the text field that sets no properties, leaving the receiver's semantics as
 * they were.
 */
package com.garmeren.mobrix.design.input.amount

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * See description of [AmountInputUDSMainSemantics].
 */
internal object AmountInputUDSTextFieldSemantics :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Intentionally empty.
    }
}
