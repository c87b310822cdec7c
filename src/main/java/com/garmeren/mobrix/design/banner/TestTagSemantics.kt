package com.garmeren.mobrix.design.banner

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

// Semantics block that sets the banner's test tag on the receiver.
internal class TestTagSemantics(private val testTag: BannerUDSTestTag) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Overriding invoke lets an instance be passed wherever a semantics lambda is expected.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = testTag.testTag1
    }
}
