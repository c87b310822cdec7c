/*
 * A function object, passed where a semantics block is expected, that sets the receiver's test tag
 * to tagPart5 of the supplied tags.
 */
package com.garmeren.mobrix.design.input.textstylecommon

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import com.garmeren.mobrix.design.input.TextInputUDSTestTag

internal class BottomTextTestTagSetter(
    private val testTags: TextInputUDSTestTag
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Overwrites any test tag already set on this receiver.
        receiver.testTag = testTags.tagPart5
    }
}
