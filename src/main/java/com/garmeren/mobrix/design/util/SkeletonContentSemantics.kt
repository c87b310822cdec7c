/*
 * Semantics block, passable wherever a SemanticsPropertyReceiver lambda is expected, that sets the
 * node's content description to a fixed string.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class SkeletonContentSemantics(
    private val skeletonContentDescription: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = skeletonContentDescription
    }
}
