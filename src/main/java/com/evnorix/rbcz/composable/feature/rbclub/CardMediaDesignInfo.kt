/*
 * Semantics block that publishes the given ConstraintLayout measurer as the node's design info
 * provider.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class CardMediaDesignInfo(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Replaces any provider already set on this semantics receiver.
        receiver.designInfoProvider = measurer
    }
}
