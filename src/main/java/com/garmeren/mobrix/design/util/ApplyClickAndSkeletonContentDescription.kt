/*
 * Holds one description string and turns it into a modifier that sets accessibility semantics.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription

class ApplyClickAndSkeletonContentDescription(
    private val shimmerContentDescription: String,
) {
    /**
     * Clears all child semantics, so accessibility services announce only this one description for
     * the whole element.
     */
    @Composable
    fun contentDescriptionModifier(): Modifier =
        Modifier.clearAndSetSemantics { contentDescription = shimmerContentDescription }
}
