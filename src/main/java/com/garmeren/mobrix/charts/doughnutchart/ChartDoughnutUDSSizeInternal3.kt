/*
 * Supplies a composable text style from the theme's medium body style, resized to 16sp with a 24sp
 * line height in the primary text color.
 */
package com.garmeren.mobrix.charts.doughnutchart

import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class ChartDoughnutUDSSizeInternal3 {
    companion object {
        public val instance: @Composable () -> TextStyle = @Composable {
            val textStyle = UnifiedDesignSystemTheme.typography.bodyMedium
            // Font weight is not overridden here, so it stays whatever the body style defines.
            textStyle.copy(
                fontSize = 16.sp,
                lineHeight = 24.sp,
                color = UnifiedDesignSystemTheme.colors.textPrimary,
            )
        }
    }
}
