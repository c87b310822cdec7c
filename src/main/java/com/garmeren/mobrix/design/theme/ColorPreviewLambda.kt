/*
 * Wraps any preview content in the design-system theme, with the flag choosing dark or light.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable

object ColorPreviewLambda {

    @Composable
    fun renderColorPreview(darkTheme: Boolean, content: @Composable () -> Unit) {
        designSystemTheme(darkTheme = darkTheme, content = content)
    }
}
