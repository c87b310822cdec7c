/*
 * Semantics block that, when invoked on a node's semantics receiver, sets its test tag to testTag6
 * of the given BannerUDSTestTag.
 */
package com.garmeren.mobrix.design.banner

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class BannerUDSSemanticsTag6(
    private val testTags: BannerUDSTestTag
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = testTags.testTag6
    }
}
