/*
 * Semantics block that sets the node's testTag to tagPart5 of the given TextInputUDSTestTag, so UI
 * tests can find it.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import com.garmeren.mobrix.design.input.TextInputUDSTestTag

internal class BottomTextSemanticsLambda3(private val testTags: TextInputUDSTestTag) :
    (SemanticsPropertyReceiver) -> Unit {
    /**
     * Assigning replaces any testTag set earlier on this receiver.
     */
    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.testTag = testTags.tagPart5
    }
}
