package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

/**
 * Calling an instance runs the wrapped composable, so it must happen inside composition.
 */
class SquircleContentLambda(private val squircleContent: @Composable () -> Unit) {
    @Composable
    operator fun invoke() = squircleContent()
}
