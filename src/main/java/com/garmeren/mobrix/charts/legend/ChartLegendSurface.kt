/*
 * Draws a Material 3 Surface with no content, filled with the unified design system theme's
 * surface color.
 */
package com.garmeren.mobrix.charts.legend

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

@Composable
internal fun ChartLegendSurface() {
    Surface(color = UnifiedDesignSystemTheme.colors.surface) {
    }
}
