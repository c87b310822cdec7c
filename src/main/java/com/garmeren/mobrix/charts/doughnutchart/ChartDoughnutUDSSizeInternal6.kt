/*
 * Supplies a composable text style that keeps the theme's medium title style and replaces only its
 * color with the primary text color.
 */
package com.garmeren.mobrix.charts.doughnutchart

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class ChartDoughnutUDSSizeInternal6 {
    companion object {
        /**
         * The theme is read each time the lambda runs, not once when the class loads.
         */
        public val instance: @Composable () -> TextStyle = @Composable {
            UnifiedDesignSystemTheme.typography.titleMedium.copy(
                color = UnifiedDesignSystemTheme.colors.textPrimary,
            )
        }
    }
}
