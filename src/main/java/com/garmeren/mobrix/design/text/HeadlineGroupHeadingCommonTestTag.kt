package com.garmeren.mobrix.design.text

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.testTag

/**
 * Semantics block that sets the test tag of the node and marks it as a heading.
 *
 * @property testTagValue Test tag assigned to the semantic node.
 */
internal class HeadlineGroupHeadingCommonTestTag(private val testTagValue: String): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(node: SemanticsPropertyReceiver) {
        with(node) {
            // UI tests find this node by its tag, so changing the value breaks any test that looks
            // it up.
            testTag = testTagValue
            heading()
        }
    }
}
