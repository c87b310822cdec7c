/*
 * Keeps one composable lambda with an empty body in a singleton, so each reader gets the same
 * instance.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable

internal object ChipPreviewLambda5 {
    val content: @Composable () -> Unit = {
        // Intentionally renders nothing
    }
}
