/*
 * Pairs three chart tones with a line color and a fill color, each read from the unified design
 * theme's chart palette only when invoked during composition.
 */
package com.garmeren.mobrix.charts.linechart

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The colors are composable lambdas rather than plain values, since theme colors can only be read
 * inside composition.
 */
enum class ChartLineSmallColor(
    val lineColor: @Composable () -> Color,
    val fillColor: @Composable () -> Color,
) {
    Positive(
        lineColor = { UnifiedDesignSystemTheme.colors.chartColors.positiveLine },
        fillColor = { UnifiedDesignSystemTheme.colors.chartColors.positiveFill },
    ),
    Negative(
        lineColor = { UnifiedDesignSystemTheme.colors.chartColors.negativeLine },
        fillColor = { UnifiedDesignSystemTheme.colors.chartColors.negativeFill },
    ),
    Neutral(
        lineColor = { UnifiedDesignSystemTheme.colors.chartColors.neutralLine },
        fillColor = { UnifiedDesignSystemTheme.colors.chartColors.neutralFill },
    ),
}
