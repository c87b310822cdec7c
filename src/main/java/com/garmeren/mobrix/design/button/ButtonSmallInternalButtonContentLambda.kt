/*
 * Implements a semantics lambda as a class: when Compose applies it to a node, it sets that node's
 * test tag to testTags.second.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

private class ButtonSmallInternalButtonContentLambda(
    private val testTags: ButtonSmallUDSTestTag,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = testTags.second
    }

}
