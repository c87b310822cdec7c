/*
 * Both public composables forward to ChartLineUDSInternal with default test tags and animations
 * switched on, and they differ only in how the chart message is supplied. The string variant
 * builds a ChartMessage itself, but only for an empty chart list. The other passes the caller's
 * ChartMessage through unchanged. In both, interactions default to on when a selection callback is
 * given or any chart has a selection handler.
 */
package com.garmeren.mobrix.charts.linechart

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.charts.linechart.models.HorizontalAxis
import com.garmeren.mobrix.charts.linechart.models.UDSChart
import com.garmeren.mobrix.charts.linechart.models.VerticalAxis
import com.garmeren.mobrix.charts.message.ChartMessage
import com.garmeren.mobrix.charts.message.ChartMessageLocalizer
import com.garmeren.mobrix.design.util.Localizer

/**
 * The ReplaceWith expression repeats the same empty-list and non-null check, so an automatic
 * migration keeps the same behaviour.
 */
@Deprecated(
    message = "Use the ChartsComposable overload with a ChartMessage object to reduce complexity and improve API clarity.",
    replaceWith = ReplaceWith(
        expression = "ChartsComposable(\n    udsCharts = udsCharts,\n    modifier = modifier,\n    horizontalAxis = horizontalAxis,\n    verticalAxisLeft = verticalAxisLeft,\n    verticalAxisRight = verticalAxisRight,\n    onChartValueSelected = onChartValueSelected,\n    enableInteractions = enableInteractions,\n    chartMessage = if (udsCharts.isEmpty() && emptyChartMessage != null) ChartMessage(\n        localizer = ChartMessageLocalizer(\n            localizer = Localizer.Text(emptyChartMessage)\n        )\n    ) else null\n)"
    )
)
/**
 * With no callback and every chart's selectionHandler null, enableInteractions defaults to false.
 * An empty list also gives false, because any() on an empty list returns false.
 */
@Composable
fun ChartsComposableWithEmptyMessage(
    udsCharts: List<UDSChart>,
    modifier: Modifier = Modifier,
    horizontalAxis: HorizontalAxis = HorizontalAxis(),
    verticalAxisLeft: VerticalAxis = VerticalAxis(),
    verticalAxisRight: VerticalAxis? = null,
    onChartValueSelected: ((dateEpochMillis: Float) -> Unit)? = null,
    enableInteractions: Boolean = onChartValueSelected != null || udsCharts.any { it.properties.selectionHandler != null },
    emptyChartMessage: String? = null,
) {
    // With an empty list and "No data", the text is wrapped as Localizer.Text inside a
    // ChartMessage. With one or more charts, the string is ignored and null is passed.
    ChartLineUDSInternal(
        horizontalAxis = horizontalAxis,
        verticalAxisLeft = verticalAxisLeft,
        verticalAxisRight = verticalAxisRight,
        chartMessage = if (udsCharts.isEmpty() && emptyChartMessage != null) ChartMessage(
            localizer = ChartMessageLocalizer(
                localizer = Localizer.Text(emptyChartMessage)
            )
        ) else null,
        udsCharts = udsCharts,
        enableInteractions = enableInteractions,
        onChartValueSelected = onChartValueSelected,
        chartLineUDSTestTags = ChartLineUDSTestTags(),
        disableAnimations = false,
        modifier = modifier
    )
}

/**
 * The suggested replacement drops the message entirely by passing chartMessage = null.
 */
@Deprecated(
    message = "Use the ChartsComposable overload with a ChartMessage object to reduce complexity and improve API clarity.",
    replaceWith = ReplaceWith(
        expression = """ChartsComposable(
    udsCharts = udsCharts,
    modifier = modifier,
    horizontalAxis = horizontalAxis,
    verticalAxisLeft = verticalAxisLeft,
    verticalAxisRight = verticalAxisRight,
    onChartValueSelected = onChartValueSelected,
    enableInteractions = enableInteractions,
    chartMessage = null
)
      """
    )
)
/**
 * Unlike the string variant, this one does not check whether udsCharts is empty before passing
 * chartMessage on.
 */
@Composable
fun ChartsComposable(
    udsCharts: List<UDSChart>,
    modifier: Modifier = Modifier,
    horizontalAxis: HorizontalAxis = HorizontalAxis(),
    verticalAxisLeft: VerticalAxis = VerticalAxis(),
    verticalAxisRight: VerticalAxis? = null,
    onChartValueSelected: ((dateEpochMillis: Float) -> Unit)? = null,
    enableInteractions: Boolean = onChartValueSelected != null || udsCharts.any { it.properties.selectionHandler != null },
    chartMessage: ChartMessage? = null,
) {
    // disableAnimations is fixed at false, so callers of this entry point cannot turn animations
    // off.
    ChartLineUDSInternal(
        horizontalAxis = horizontalAxis,
        verticalAxisLeft = verticalAxisLeft,
        verticalAxisRight = verticalAxisRight,
        chartMessage = chartMessage,
        udsCharts = udsCharts,
        enableInteractions = enableInteractions,
        onChartValueSelected = onChartValueSelected,
        chartLineUDSTestTags = ChartLineUDSTestTags(),
        disableAnimations  = false,
        modifier = modifier,
    )
}
