/*
 * Shows the one-entry legend preview from ChartLegendPreviewLambda8 on a Material3 Surface
 * coloured with the theme's surface colour, reaching it through that class's shared instance.
 */
package com.garmeren.mobrix.charts.legend

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class ChartLegendPreviewLambda9 {
  @Composable
  operator fun invoke() {
    Surface(color = UnifiedDesignSystemTheme.colors.surface, content = {
      ChartLegendPreviewLambda8.instance()
    })
  }

  companion object {
    val instance: ChartLegendPreviewLambda9 = ChartLegendPreviewLambda9()
  }
}
