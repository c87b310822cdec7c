/*
 * Gives bars in a disabled state a faded version of the theme's chart color.
 */
package com.garmeren.mobrix.charts.barchart

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Read it only inside composition, since it reads the theme; alpha 0.2 keeps the chart hue at 20%
 * opacity.
 */
internal val disabledBarColor: @Composable () -> Color = {
    UnifiedDesignSystemTheme.colors.chartColor
        .copy(alpha = 0.2f)
}
