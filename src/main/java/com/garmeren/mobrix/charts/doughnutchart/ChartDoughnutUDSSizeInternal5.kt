/*
 * Supplies a composable text style that keeps the theme's label style and replaces only its color
 * with the tertiary text color.
 */
package com.garmeren.mobrix.charts.doughnutchart

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class ChartDoughnutUDSSizeInternal5 {
    companion object {
        public val instance: @Composable () -> TextStyle = @Composable {
            // Size, weight and line height all come from the theme's label style.
            UnifiedDesignSystemTheme.typography.label.copy(
                color = UnifiedDesignSystemTheme.colors.textTertiary,
            )
        }
    }
}
