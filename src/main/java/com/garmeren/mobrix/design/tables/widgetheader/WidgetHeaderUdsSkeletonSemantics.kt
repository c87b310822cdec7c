/*
 * A semantics block that sets the node's content description to the fixed string it was built
 * with, as WidgetHeaderUdsSkeletonModifier applies it.
 */
package com.garmeren.mobrix.design.tables.widgetheader

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class WidgetHeaderUdsSkeletonSemantics internal constructor(
    private val skeletonContentDescriptionString: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = skeletonContentDescriptionString
    }
}
