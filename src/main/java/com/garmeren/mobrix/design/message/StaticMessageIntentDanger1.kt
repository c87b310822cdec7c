/*
 * Picks the theme's danger color for a static message style, returned as a composable lambda to be
 * called during composition.
 */
package com.garmeren.mobrix.design.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The style is fixed when this is called, but the theme color is read only when the returned
 * lambda runs.
 */
internal fun resolveDangerColor(
    style: StaticMessageStyle,
): @Composable () -> Color = {
    when (style) {
        StaticMessageStyle.Subtle -> UnifiedDesignSystemTheme.colors.dangerSubtle()
        StaticMessageStyle.Solid -> UnifiedDesignSystemTheme.colors.dangerSolid()
    }
}
