/*
 * No-op semantics lambda, shared as one instance wherever a semantics block is required but no
 * properties should be set.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Empty semantics configuration. */
internal object EmptySemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {}
}
