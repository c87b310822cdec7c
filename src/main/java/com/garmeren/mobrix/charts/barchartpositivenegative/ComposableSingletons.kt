/*
 * Holds preview lambdas for the bar indicator and the positive/negative chart, each stored once as
 * a composable value so later samples can reuse earlier ones as content. In the indicator object,
 * data flows firstSample into secondSample into thirdSample. The second stacks a secondary-colored
 * indicator above the first sample laid out right-to-left, and the third places the second on the
 * theme's background surface. The chart object repeats this wrapping in two steps.
 */
package com.garmeren.mobrix.charts.barchartpositivenegative

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object ComposableSingletons {
    object BarChartIndicatorUDSKt {

        /**
         * The 0.8f fraction and a negative color at 10% alpha of the tint are passed as they are;
         * BarChartIndicator decides how they shape the bars.
         */
        val firstSample: @Composable (() -> Unit) = {
            BarChartIndicator(
                modifier = Modifier.fillMaxWidth(),
                axisSidesWidthFraction = 0.8f,
                positiveValueColor = UnifiedDesignSystemTheme.colors.chartBarPrimary,
                negativeValueColor = UnifiedDesignSystemTheme.colors.chartBarTint.copy(alpha = 0.1f)
            )
        }

        /**
         * Padding and the gap between rows both use the theme's content spacing, so each
         * full-width indicator fills the padded column.
         */
        val secondSample: @Composable (() -> Unit) = {

            Column(
                modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentSpacing),
                verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.contentSpacing)
            ) {

                BarChartIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    axisSidesWidthFraction = 0.8f,
                    positiveValueColor = UnifiedDesignSystemTheme.colors.chartBarSecondary,
                    negativeValueColor = UnifiedDesignSystemTheme.colors.chartBarTint.copy(alpha = 0.1f)
                )

                // Same indicator as the first sample, mirrored right-to-left
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl, content = firstSample)
            }

        }

        /**
         * Surface gives the stacked samples the theme's background color, which the bare column
         * does not paint.
         */
        val thirdSample: @Composable (() -> Unit) = {
            Surface(
                color = UnifiedDesignSystemTheme.colors.surfaceBackground,
                content = secondSample
            )
        }
    }

    object ChartPositiveNegativeUDSKt {
        val firstSample: @Composable (() -> Unit) = {
            ChartPositiveNegativeUDSExample()
        }
        /**
         * Reuses firstSample as Surface content, as thirdSample does above.
         */
        val secondSample: @Composable (() -> Unit) = {
            Surface(
                color = UnifiedDesignSystemTheme.colors.surfaceBackground,
                content = firstSample
            )
        }
    }
}
