/*
 * Supplies a composable text style from the theme's small caption style, enlarged to 14sp with an
 * 18sp line height in the secondary text color.
 */
package com.garmeren.mobrix.charts.doughnutchart

import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class ChartDoughnutUDSSizeInternal4 {
    companion object {
        public val instance: @Composable () -> TextStyle = @Composable {
            val textStyle = UnifiedDesignSystemTheme.typography.captionSmall
            // Unlike the 12sp caption variant, this one does not fix the weight, so it follows the
            // base caption style.
            textStyle.copy(
                fontSize = 14.sp,
                lineHeight = 18.sp,
                color = UnifiedDesignSystemTheme.colors.textSecondary,
            )
        }
    }
}
