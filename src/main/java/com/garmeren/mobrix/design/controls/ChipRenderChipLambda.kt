/*
 * Holds one shared no-op composable; invoke ignores both arguments and renders nothing.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable

/**
 * Composable chip content that emits nothing.
 */
internal class ChipRenderChipLambda {

    @Composable
    public operator fun invoke(appearance: ChipAppearance, s: String) {
    }

    companion object {
        /**
         * The class holds no state, so this one instance can serve every caller.
         */
        val instance = ChipRenderChipLambda()
    }
}
