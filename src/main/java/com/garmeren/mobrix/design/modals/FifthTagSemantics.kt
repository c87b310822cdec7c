/*
 * Semantics block that gives a node the fifth tag from ProgressDialogUDSTestTag, so UI tests can
 * find it.
 */
package com.garmeren.mobrix.design.modals

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class FifthTagSemantics(private val testTags: ProgressDialogUDSTestTag) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The tag is read on every invocation rather than captured at construction.
        receiver.testTag = testTags.fifthTag
    }
}
