/*
 * Semantics block that tags a node with the fifth tag, behaving exactly like FifthTagSemantics.
 */
package com.garmeren.mobrix.design.modals

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class FifthTagSemanticsSecond(private val testTags: ProgressDialogUDSTestTag) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Only testTag is set on the receiver; no other semantics properties are touched.
        receiver.testTag = testTags.fifthTag
    }
}
