/*
 * Supplies the fourth chart series color as a composable function object; each invocation reads
 * UnifiedDesignSystemTheme.colors and must happen during composition.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ChartColors4 : @Composable () -> Color {

    @Composable
    public override operator fun invoke(): Color {
        return UnifiedDesignSystemTheme.colors.chartSeries4Color()
    }
}
