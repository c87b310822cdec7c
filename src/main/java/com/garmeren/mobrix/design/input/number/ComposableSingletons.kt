package com.garmeren.mobrix.design.input.number

import androidx.compose.runtime.Composable

// Shared, capture-free composable lambdas used by the number input composables.
internal object ComposableSingletons {
    /**
     * Stored as vals, so every use passes this same lambda instance rather than allocating a new
     * one.
     */
    val numberInputContainedUDSContent: @Composable () -> Unit = {
        showNumberInputContainedUDSContent()
    }

    val numberInputContent: @Composable () -> Unit = {
        showNumberInputContentPreview()
    }

    val genericInputContent: @Composable () -> Unit = {
        showGenericInputContentPreview()
    }
}
