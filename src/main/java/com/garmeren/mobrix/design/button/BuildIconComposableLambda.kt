package com.garmeren.mobrix.design.button

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Semantics block for the built icon: sets the captured [testTagValue] as test tag,
 * falling back to an empty tag when none is given.
 */
internal class BuildIconComposableLambda(
    private val testTagValue: String?,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The testTag property takes a non-null String, so a null value cannot be assigned
        // directly.
        receiver.testTag = testTagValue ?: ""
    }
}
