package com.garmeren.mobrix.design.text

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.testTag

/**
 * Semantics block that sets the test tag of the node and marks it as a heading.
 *
 * @property testTagValue Test tag assigned to the semantic node.
 */
internal class HeadlineGroupHeadingAmountTestTag(private val testTagValue: String): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(node: SemanticsPropertyReceiver) {
        with(node) {
            testTag = testTagValue
            // Heading semantics let screen readers such as TalkBack jump between headings; without
            // it this node reads as ordinary text.
            heading()
        }
    }
}
