package com.garmeren.mobrix.design.util

import androidx.compose.runtime.Composable

// First content lambda used by AllThemesColumnUDS; invokes the given composable content.
internal class AllThemesColumnUDSLambda1(
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        content()
    }
}
