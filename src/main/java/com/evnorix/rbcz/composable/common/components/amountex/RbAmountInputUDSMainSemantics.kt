/*
 * Holds one shared semantics block whose invoke sets nothing, so applying it adds no semantics
 * properties.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class RbAmountInputUDSMainSemantics private constructor() : (SemanticsPropertyReceiver) -> Unit {
    companion object {
        val instance = RbAmountInputUDSMainSemantics()
    }

    override fun invoke(p1: SemanticsPropertyReceiver) {
    }
}
