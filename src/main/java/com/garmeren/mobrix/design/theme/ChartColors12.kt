/*
 * Supplies the twelfth chart series color as a composable function object, reading
 * UnifiedDesignSystemTheme.colors on each invocation inside a composition.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ChartColors12 : @Composable () -> Color {

    @Composable
    public override operator fun invoke(): Color {
        return UnifiedDesignSystemTheme.colors.chartSeries12Color()
    }
}
