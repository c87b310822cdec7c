package com.garmeren.mobrix.design.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Wraps [content] in a [MaterialTheme] built from the design system's color scheme,
 * shapes and typography, with the design system's text selection colors provided.
 */
@Composable
internal fun UnifiedDesignSystemContent(
    content: @Composable () -> Unit
) {
    val scheme = createColorScheme()
    val typography = typographyMaterial
    MaterialTheme(
        colorScheme = scheme,
        shapes = createMaterialShapes(),
        typography = typography
    ) {
        // Placed inside MaterialTheme so these selection colors take precedence over the ones
        // MaterialTheme provides to its content.
        provideUdsTextSelectionColors(content = content)
    }
}
