package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable

/**
 * [Composable] wrapper that renders the [content] slot passed to the animated button content.
 */
internal class AnimatedButtonContentLambda(
    private val content: Content,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content()
    }
}
