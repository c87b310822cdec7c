package com.garmeren.mobrix.design.input.select

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.setTestTag

internal class SelectInputUDSSemantics(
    private val testTags: SelectInputUDSTestTag,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Only the test tag is set, so UI tests can find the inner field by this tag.
        receiver.setTestTag(testTags.innerTextField)
    }
}
