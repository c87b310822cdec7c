/*
 * Acts as a semantics block that sets the receiver's test tag to the indicator tag held by the
 * given TabberUDSTestTag instance.
 */
package com.garmeren.mobrix.design.tabber

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class IndicatorTagSemantics(
    private val testTags: TabberUDSTestTag,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = testTags.indicator
    }
}
