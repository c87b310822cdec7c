/*
 * Semantics block that sets no properties, for callers that require one but need nothing added.
 */
package com.garmeren.mobrix.design.cardpromotional

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object CardPromotionalUDSNoopSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
