/*
 * Supplies a composable text style built from the theme's medium caption style, with fixed size,
 * weight and line height and the theme's primary text color.
 */
package com.garmeren.mobrix.charts.doughnutchart

import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class ChartDoughnutUDSSizeInternal1 {
    companion object {
        /**
         * Because the lambda is composable, it can only be called from composable code, and it
         * reads the theme each time it runs.
         */
        public val instance: @Composable () -> TextStyle = @Composable {
            val textStyle = UnifiedDesignSystemTheme.typography.captionMedium
            // copy returns a new style, so the shared theme style is left untouched.
            textStyle.copy(
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 18.sp,
                color = UnifiedDesignSystemTheme.colors.textPrimary,
            )
        }
    }
}
