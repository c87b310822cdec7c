/*
 * Bundles the theme values with the content and, when invoked, wraps ThemeContent in the
 * typography and color providers before passing it the remaining values.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable

internal class ThemeDefinitionBody(
    private val typography: UnifiedDesignSystemTypography,
    private val colors: UnifiedDesignSystemColors,
    private val elevations: UnifiedDesignSystemElevation,
    private val animations: UnifiedDesignSystemAnimations,
    private val showAnimations: Boolean,
    private val content: @Composable () -> Unit
) {

    // Typography is provided outermost; colors are provided inside it, around the themed content.
    @Composable
    operator fun invoke() {
        provideTypography(typography) {
            provideUnifiedDesignSystemColors(colors) {
                // Called innermost, inside both providers; elevations, animations and
                // showAnimations go to ThemeContent as plain arguments rather than through a
                // provider.
                ThemeContent(elevations, animations, showAnimations, content)
            }
        }
    }
}
