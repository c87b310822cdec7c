/*
 * Builds a modifier that drops the node's own semantics and its children's, exposing only the
 * given skeleton description.
 */
package com.garmeren.mobrix.design.tables.widgetheader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics

internal class WidgetHeaderUdsSkeletonModifier internal constructor(
    private val skeletonContentDescriptionString: String,
) {
    @Composable
    fun createContentDescriptionModifier(): Modifier {
        // Recreated only when the description changes
        val semantics = remember(skeletonContentDescriptionString) {
            WidgetHeaderUdsSkeletonSemantics(skeletonContentDescriptionString)
        }
        // Child semantics are cleared, so the whole subtree reads as this single description.
        return Modifier.clearAndSetSemantics(semantics)
    }
}
