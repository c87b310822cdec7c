/*
 * Keeps one stored composable lambda that renders StoryUDSSample when invoked.
 */
package com.garmeren.mobrix.design.story

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val `lambda-1`: @Composable () -> Unit = @Composable {
        StoryUDSSample()
    }
}
