package com.garmeren.mobrix.design.button

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** Applies the test tag from [IconButtonUDSTestTag] to the semantics of the icon button. */
internal class IconButtonTestTagSetter(private val testTags: IconButtonUDSTestTag) :
  (SemanticsPropertyReceiver) -> Unit {
  /**
   * Sets only firstTag as the test tag; other tags in testTags are not applied here.
   */
  override fun invoke(semanticsNode: SemanticsPropertyReceiver) {
    semanticsNode.testTag = testTags.firstTag
  }
}
