/*
 * Supplies a semantics lambda whose invoke adds no properties to the receiver it is given.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object ButtonContentSemantics : (SemanticsPropertyReceiver) -> Unit {

    override operator fun invoke(receiver: SemanticsPropertyReceiver) = Unit
}
