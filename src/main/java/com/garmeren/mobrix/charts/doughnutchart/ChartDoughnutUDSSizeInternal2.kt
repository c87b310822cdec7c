/*
 * Supplies a composable text style from the theme's small caption style, set to 12sp
 * regular-weight text with a tighter 14sp line height in the secondary text color.
 */
package com.garmeren.mobrix.charts.doughnutchart

import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class ChartDoughnutUDSSizeInternal2 {
    companion object {
        /**
         * The theme is read on every invocation rather than once when the companion object is
         * initialised.
         */
        public val instance: @Composable () -> TextStyle = @Composable {
            val textStyle = UnifiedDesignSystemTheme.typography.captionSmall
            // Only the listed fields are overridden, so the remaining fields come from the small
            // caption style.
            textStyle.copy(
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 14.sp,
                color = UnifiedDesignSystemTheme.colors.textSecondary,
            )
        }
    }
}
