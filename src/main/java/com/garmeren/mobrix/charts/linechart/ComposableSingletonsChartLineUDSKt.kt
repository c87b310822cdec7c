/*
 * Keeps two composable lambdas as fields; lambda2 puts lambda1's top-start Column, holding
 * previewChartLineUDS, on a theme-background Surface.
 */
package com.garmeren.mobrix.charts.linechart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletonsChartLineUDSKt {
  public val lambda1: @Composable () -> Unit =
      {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
          previewChartLineUDS()
        }
      }

  /**
   * Object fields initialize in declaration order, so lambda1 is already set when this field reads
   * it.
   */
  public val lambda2: @Composable () -> Unit =
      {
        Surface(color = UnifiedDesignSystemTheme.colors.background, content = lambda1)
      }
}
