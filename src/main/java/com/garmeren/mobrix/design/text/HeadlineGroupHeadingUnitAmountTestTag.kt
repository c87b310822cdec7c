package com.garmeren.mobrix.design.text

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.testTag

/**
 * Semantics block that sets the test tag of the node and marks it as a heading.
 *
 * @property testTagValue Test tag assigned to the semantic node.
 */
internal class HeadlineGroupHeadingUnitAmountTestTag(private val testTagValue: String): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(node: SemanticsPropertyReceiver) {
        with(node) {
            // Compose UI tests match this node through its tag, so the value has to match what
            // those tests search for.
            testTag = testTagValue
            heading()
        }
    }
}
