/*
 * Keeps two composable lambdas as fields; lambda2 shows lambda1's content on a Surface with the
 * theme background color.
 */
package com.garmeren.mobrix.charts.linechart

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletonsChartLineSmallUDSKt {
  public val lambda1: @Composable () -> Unit =
      {
        ChartLineSmallExamples()
      }

  /**
   * Uses lambda1 as content, so lambda1 must be declared and initialized before this field.
   */
  public val lambda2: @Composable () -> Unit =
      {
        Surface(color = UnifiedDesignSystemTheme.colors.background, content = lambda1)
      }
}
