/*
 * A singleton function object of the semantics-lambda type; invoking it on a receiver replaces
 * that receiver's content description with empty text.
 */
package com.garmeren.mobrix.design.input.amount

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Sets an empty content description.
 */
private object AmountInputUDSDecorationSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = ""
    }

}
