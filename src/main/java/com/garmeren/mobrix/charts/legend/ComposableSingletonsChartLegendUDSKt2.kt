/*
 * Shows the seven-entry legend inside a Surface filled with the theme's background color.
 */
package com.garmeren.mobrix.charts.legend

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletonsChartLegendUDSKt2 {

    @Composable
    internal operator fun invoke() {
        // The legend object is invoked as the Surface's content lambda.
        Surface(
            color = UnifiedDesignSystemTheme.colors.background,
            content = { ComposableSingletonsChartLegendUDSKt1() }
        )
    }

}
