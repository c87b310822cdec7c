package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable

/**
 * Cache of the lambda expressions used in chips
 */
internal object ComposableSingletonsChip {
    /**
     * Ignores its text argument and draws nothing; one shared instance.
     */
    val lambdaFirstChip: @Composable (String) -> Unit = @Composable { _: String ->
        //do nothing
    }

}
