package com.garmeren.mobrix.design.input.multiple

import androidx.compose.runtime.Composable

internal object ComposableSingletons {

    /**
     * Held in an object, so every caller shares one lambda instance rather than creating a new
     * one.
     */
    object MultipleInputContainedUDSKt {

        // Shared composable lambda that renders the multiple input example.
        val composableLambda: @Composable() () -> Unit = {
            MultipleInputContainedUDSExample()
        }
    }
}
