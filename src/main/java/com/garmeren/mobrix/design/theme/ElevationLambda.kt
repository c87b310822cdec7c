/*
 * Composable entry point with no parameters that only renders the elevation preview.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable

object ElevationLambda {
    @Composable
    fun invoke() {
        ElevationPreview()
    }
}
