package com.garmeren.mobrix.design.util

import androidx.compose.runtime.Composable

/**
 * Wraps the composable content rendered by [AllThemesColumnUDS].
 */
class AllThemesColumnUdsContentLambda(private val content: @Composable () -> Unit) {
    /**
     * Composable operator, so callers invoke this wrapper like the lambda it holds.
     */
    @Composable
    operator fun invoke() {
        content()
    }
}
