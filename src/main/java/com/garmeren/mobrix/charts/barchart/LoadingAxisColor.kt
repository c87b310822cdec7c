/*
 * Gives the chart axis a faint version of the theme's divider color during loading.
 */
package com.garmeren.mobrix.charts.barchart

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Read it only inside composition; the divider color is cut to 20% opacity.
 */
internal val loadingChartAxisColor: @Composable () -> Color = {
    UnifiedDesignSystemTheme.colors.divider
        .copy(alpha = 0.2f)
}
