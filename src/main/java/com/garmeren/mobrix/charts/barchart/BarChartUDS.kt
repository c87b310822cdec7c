package com.garmeren.mobrix.charts.barchart

import android.content.res.Configuration
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.charts.barchart.model.BarChartColors
import com.garmeren.mobrix.charts.barchart.model.BarChartConfiguration
import com.garmeren.mobrix.charts.barchart.model.BarChartData
import com.garmeren.mobrix.charts.barchart.model.BarChartEntry
import com.garmeren.mobrix.charts.barchart.model.BarChartGroup
import com.garmeren.mobrix.charts.barchart.model.BarChartOrientation
import com.garmeren.mobrix.charts.message.ChartMessage
import com.garmeren.mobrix.design.theme.designSystemTheme

// Placeholder bar heights drawn by BarChartEmpty, one list per orientation.
private val barValues = listOf(30f, 80f, 60f, 90f, 40f, 70f, 20f)
private val barLimits = listOf(40f, 90f, 60f, 80f, 30f)
private val disabledBarColor: @Composable () -> Color = { DisabledBarColor }
private val loadingBarColor: @Composable () -> Color = { LoadingBarColor }
private val loadingChartAxisColor: @Composable () -> Color = { LoadingAxisColor }

@Composable
private fun BarChartEmpty(
    modifier: Modifier = Modifier,
    orientation: BarChartOrientation,
    message: ChartMessage,
    tags: BarChartUDSTestTags
) {
    // Vertical charts get seven placeholder bars and horizontal charts five. Each bar's x is its
    // list index, so vertical runs 0f to 6f and horizontal 0f to 4f.
    val barEntries = when (orientation) {
        BarChartOrientation.Vertical -> barValues
        BarChartOrientation.Horizontal -> barLimits
    }.mapIndexed { index, value -> BarChartEntry(index.toFloat(), value) }

    // The single-color Custom list draws every placeholder bar in the disabled color.
    val barGroup = BarChartGroup(barEntries, BarChartColors.Custom(listOf(disabledBarColor())))
    // Arguments after the data are positional, so their order must match the BarChartConfiguration
    // constructor.
    val configuration = BarChartConfiguration(
        BarChartData.SingleGrouped(barGroup),
        null,
        null,
        null,
        false,
    )
    BarChartLayout(
        modifier = modifier,
        configuration = configuration,
        orientation = orientation,
        message = message,
        tags = tags,
    )
}

//region Previews

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
public fun BarChartHorizontalUDSPreview() {
    // The theme and Surface let the light and night @Preview variants render with their matching
    // colors.
    designSystemTheme {
        Surface {
            BarChartEmpty(
                orientation = BarChartOrientation.Horizontal,
                message = ChartMessage.BAR_CHART_MESSAGE,
                tags = DefaultBarChartUDSTestTags
            )
        }
    }
}

//endregion
