package com.garmeren.mobrix.charts.barchart

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.github.mikephil.charting.utils.Utils
import com.garmeren.mobrix.charts.barchart.model.BarChartOrientation
import com.garmeren.mobrix.charts.barchart.model.BarChartState
import com.garmeren.mobrix.charts.message.ChartMessage
import com.garmeren.mobrix.charts.message.ChartMessageStyle

private val barValues = listOf<Float>(20f, 30f, 24f, 31f, 10f, 20f, 30f)

/**
 * Colors are composable lambdas because UDSTheme can only be read during composition; they resolve
 * at the call site, so theme changes apply.
 */
private val barColor: @Composable () -> Color = { UDSTheme.colors.content.primary }

/**
 * The primary content color at half opacity.
 */
private val barColorDark: @Composable () -> Color = { UDSTheme.colors.content.primary.copy(alpha = 0.5f) }

private val accentBarColor: @Composable () -> Color = { UDSTheme.colors.support.leasing }

/**
 * Composable function that renders a bar chart based on the provided state.
 *
 * @param state The set of possible states the bar chart can represent.
 * @param modifier An optional [Modifier] for this composable, allowing customization of styling and
 *  layout. Useful for defining padding, size, and other visual properties.
 * @param orientation The orientation of the bars in the chart, see [BarChartOrientation]
 * @param testTag The test tags applied to the chart's elements.
 */
@Composable
fun BarChartUDS(
    state: BarChartState,
    modifier: Modifier = Modifier,
    orientation: BarChartOrientation = BarChartOrientation.Vertical,
    testTag: BarChartUDSTestTags = BarChartUDSTestTags(),
) {
    // The chart library needs the context before any chart is measured
    Utils.init(LocalContext.current)

    val minSize = 200.dp
    val aspectRatio = 1.63f

    // Order matters: the 200dp minimum applies only when the parent sets no minimum, and
    // aspectRatio then sizes the other side from it. A 326dp-wide chart gets 326 / 1.63 = 200dp
    // height.
    val sizeModifier = modifier
        .defaultMinSize(minSize, minSize)
        .aspectRatio(aspectRatio)

    // All three states share sizeModifier, so switching between loading, empty and data keeps the
    // same footprint.
    when (state) {
        is BarChartState.Default -> {
            BarChartLayout(
                modifier = sizeModifier,
                configuration = state.configuration,
                orientation = orientation,
                tags = testTag,
            )
        }
        is BarChartState.Empty -> {
            renderSampleBarChart(sizeModifier, orientation, state.message, testTag)
        }
        is BarChartState.Loading -> {
            barChartLoadingLayout(sizeModifier, orientation, testTag)
        }
    }
}

@Composable
private fun BarChartUDSEmptyExample(orientation: BarChartOrientation) {
    val modifier = Modifier.fillMaxWidth()

    BarChartUDS(
        state = BarChartState.Empty(
            ChartMessage(ChartMessageStyle.Warning)
        ),
        modifier = modifier,
        orientation = orientation
    )
}
