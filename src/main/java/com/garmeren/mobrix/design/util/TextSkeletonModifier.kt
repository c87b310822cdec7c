package com.garmeren.mobrix.design.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription

/**
 * Clears the semantics of a text skeleton and replaces them with [skeletonContentDescription].
 */
internal fun textSkeletonModifier(skeletonContentDescription: String): @Composable () -> Modifier = {
    Modifier.clearAndSetSemantics(
        properties = remember<SemanticsPropertyReceiver.() -> Unit>(skeletonContentDescription) {
            { contentDescription = skeletonContentDescription }
        }
    )
}
