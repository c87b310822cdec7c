package com.garmeren.mobrix.design.util

import androidx.compose.runtime.Composable

// Second content lambda used by AllThemesColumnUDS; invokes the given composable content.
internal class AllThemesColumnUDSLambda2(
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        content()
    }
}
