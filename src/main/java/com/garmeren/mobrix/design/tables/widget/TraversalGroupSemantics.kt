/*
 * Supplies a reusable semantics block that marks a node as an accessibility traversal group.
 */
package com.garmeren.mobrix.design.tables.widget

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup

internal object TraversalGroupSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(start: SemanticsPropertyReceiver) {
        // Screen readers then visit this node's children together before moving on.
        start.isTraversalGroup = true
    }
}
