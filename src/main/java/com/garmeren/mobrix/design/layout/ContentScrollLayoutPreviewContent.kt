/*
 * Calling this object composes BaseContentLayout with showsProgress set to true, using two
 * generated composable lambdas as its content and footer.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.runtime.Composable

object ContentScrollLayoutPreviewContent {
    // Compose-generated holder of this file's composable lambdas.
    private val singletons = `ComposableSingletons$ContentScrollLayoutKt`

    @Composable
    operator fun invoke() {
        BaseContentLayout(content = singletons.`lambda-1`, footer = singletons.`lambda-2`, showsProgress = true)
    }
}
