/*
 * Holds one shared semantics block for the text field that leaves the receiver untouched.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * The private constructor makes the companion instance the only one.
 */
internal class RbAmountInputUDSTextFieldSemantics private constructor() : (SemanticsPropertyReceiver) -> Unit {
    companion object {
        val instance = RbAmountInputUDSTextFieldSemantics()
    }

    override fun invoke(p1: SemanticsPropertyReceiver) {

    }
}
