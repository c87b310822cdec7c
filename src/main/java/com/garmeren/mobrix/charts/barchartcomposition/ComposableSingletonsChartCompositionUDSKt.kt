package com.garmeren.mobrix.charts.barchartcomposition

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Holds shared composable lambdas; `lambda-1` must stay declared first because `lambda-2` reads it
 * during initialization.
 */
object ComposableSingletonsChartCompositionUDSKt {
  // Shows the example chart composition.
  val `lambda-1`: @Composable () -> Unit = {
    ChartCompositionExample()
  }

  // Places the example chart composition on a surface in the theme's color.
  val `lambda-2`: @Composable () -> Unit = {
    Surface(color = UnifiedDesignSystemTheme.colors.surface, content = `lambda-1`)
  }
}
