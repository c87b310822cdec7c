package com.garmeren.mobrix.charts.barchart

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.charts.barchart.model.BarChartOrientation
import com.garmeren.mobrix.charts.barchart.model.BarChartState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Twelve values that mix two periods (8 and 5) so neighbouring bars differ without any randomness,
 * e.g. index 4 gives 6 + 4 × 1.5 = 12. Over 0..11 they range from 2 to 12.
 */
private val SampleValues: List<Float> = List(12) { index ->
    val base = (index % 8) + 2f
    val lift = ((index % 5) * 1.5f)
    base + lift
}

/**
 * Each limit sits exactly 2 above its value, so every bar has headroom to its limit.
 */
private val SampleLimits: List<Float> = SampleValues.map { value -> value + 2f }

/**
 * Held as composable lambdas because theme colors can only be read inside composition.
 */
private val SampleBarValueColor: @Composable () -> Color = { UnifiedDesignSystemTheme.colors.p1 }

private val SampleBarLimitColor: @Composable () -> Color = { UnifiedDesignSystemTheme.colors.e2 }

private val SampleSelectedBarColor: @Composable () -> Color = { UnifiedDesignSystemTheme.colors.e0 }

@Composable
private fun barChartUDSExampleContent(orientation: BarChartOrientation) {
    UnifiedDesignSystemTheme {
        Surface(
            color = UnifiedDesignSystemTheme.colors.e0
        ) {
            barChartUDSExampleSurfaceContent(orientation = orientation)
        }
    }
}

@Composable
private fun barChartUDSLoadingContent(orientation: BarChartOrientation) {
    BarChartUDS(
        state = BarChartState.Loading,
        modifier = Modifier.fillMaxWidth(),
        orientation = orientation
    )
}

/**
 * Two previews render the chart in light and night mode.
 */
@Composable
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun barChartVerticalUDSPreview() {
    UnifiedDesignSystemTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = UnifiedDesignSystemTheme.colors.e0
        ) {
            BarChartUDS(
                state = BarChartState.Data(
                    values = SampleValues,
                    limits = SampleLimits
                ),
                orientation = BarChartOrientation.Vertical,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
