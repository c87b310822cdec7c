/*
 * Supplies the second chart series color as a composable function object, reading
 * UnifiedDesignSystemTheme.colors whenever it is invoked during composition.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ChartColors2 : @Composable () -> Color {

    @Composable
    public override operator fun invoke(): Color {
        return UnifiedDesignSystemTheme.colors.chartSeries2Color()
    }
}
