/*
 * Acts as a semantics lambda: when invoked on a SemanticsPropertyReceiver, it sets that node's
 * testTag to the supplied testTagImage value.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class AvatarWithTextSemantics(private val testTags: AvatarWithTextTestTag) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = testTags.testTagImage
    }
}
