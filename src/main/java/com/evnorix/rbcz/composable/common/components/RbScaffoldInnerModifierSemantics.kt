/*
 * A semantics lambda that can be passed where a semantics block is expected, enabling test-tag
 * exposure for that node.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object RbScaffoldInnerModifierSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Lets UI Automator-style tools read this subtree's `testTag` values as resource IDs.
        semantics.testTagsAsResourceId = true
    }
}
