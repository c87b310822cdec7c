/*
 * A semantics block that, when applied to a node, sets the node's test tag to the supplied tags'
 * innerTextField value.
 */
package com.garmeren.mobrix.design.input.select

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class SelectInputUDSSemantics(
    private val testTags: SelectInputUDSTestTag,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = testTags.innerTextField
    }
}
