/*
 * Semantics callback object for the trailing amount-input button, called with a
 * SemanticsPropertyReceiver.
 */
package com.garmeren.mobrix.design.input.amount

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object TrailingContentAmountInputButtonSemantics {
    // Adds no semantics properties.
    operator fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) = with(semanticsPropertyReceiver) {
    }
}
