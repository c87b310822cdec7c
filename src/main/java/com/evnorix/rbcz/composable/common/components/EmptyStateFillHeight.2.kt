package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Default modifier transform for the empty state: stretch to the full available height.
internal class EmptyStateFillHeight private constructor() {
    companion object {
        internal val instance = EmptyStateFillHeight()
    }

    /**
     * Appends to the given modifier rather than replacing it, keeping the caller's earlier
     * modifiers.
     */
    @Composable
    operator fun invoke(modifier: Modifier) = modifier.fillMaxHeight()
}
