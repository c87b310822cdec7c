/*
 * Shared stateless composable taking one string; invoke ignores it and emits no UI.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable

internal class ChipRenderLambda {
    @Composable
    public operator fun invoke(s: String) {
    }

    companion object {
        val instance = ChipRenderLambda()
    }
}
