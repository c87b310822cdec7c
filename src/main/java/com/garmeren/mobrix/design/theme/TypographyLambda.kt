/*
 * Composable entry point with no parameters that only renders the typography preview content.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable

object TypographyLambda {
    @Composable
    fun invoke() {
        TypographyPreviewContent()
    }
}
