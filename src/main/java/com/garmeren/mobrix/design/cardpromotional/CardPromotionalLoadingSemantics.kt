/*
 * Semantics block that sets the node's accessibility content description to the text fixed at
 * construction, replacing any earlier value assigned on that receiver.
 */
package com.garmeren.mobrix.design.cardpromotional

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class CardPromotionalLoadingSemantics(
    private val loadingContentDescription: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = loadingContentDescription
    }
}
