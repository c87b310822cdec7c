package com.garmeren.mobrix.charts.linechart

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import com.garmeren.mobrix.charts.linechart.models.AxisParameters
import com.garmeren.mobrix.charts.linechart.models.ChartEntry
import com.garmeren.mobrix.charts.linechart.models.HorizontalAxis
import com.garmeren.mobrix.charts.linechart.models.Labels
import com.garmeren.mobrix.charts.linechart.models.UDSChart
import com.garmeren.mobrix.charts.linechart.models.VerticalAxis
import com.garmeren.mobrix.charts.message.ChartMessage
import com.garmeren.mobrix.charts.message.ChartMessageUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import java.text.NumberFormat

/**
 * Which peak labels a line shows: its minimum, its maximum, or both.
 */
data class LineMaxMin(
    val min: Boolean = false,
    val max: Boolean = false,
)

/**
 * The chart view of the line chart; its drawing of peaks and markers lives in ChartLineUDSChart.
 */
internal typealias SetChart = ChartLineUDSChart

/**
 * Line chart of the design system: draws the lines of a Default state, the message of an Empty
 * state, and nothing while loading.
 */
@Composable
fun ChartLineUDS(
    state: LineChartUDSState,
    modifier: Modifier = Modifier,
    onChartValueSelected: ((dateEpochMillis: Float) -> Unit)? = null,
    testTags: ChartLineUDSTestTags = ChartLineUDSTestTags(),
) {
    when (state) {
        is LineChartUDSState.Default -> ChartLineUDSInternal(
            horizontalAxis = state.horizontalAxis,
            verticalAxisLeft = state.verticalAxis,
            verticalAxisRight = state.verticalAxisRight,
            chartMessage = null,
            udsCharts = state.data,
            enableInteractions = onChartValueSelected != null ||
                state.data.any { it.properties.selectionHandler != null },
            onChartValueSelected = onChartValueSelected,
            chartLineUDSTestTags = testTags,
            disableAnimations = false,
            modifier = modifier,
        )
        is LineChartUDSState.Empty -> ChartLineUDSInternal(
            horizontalAxis = HorizontalAxis(),
            verticalAxisLeft = VerticalAxis(),
            verticalAxisRight = null,
            chartMessage = state.message,
            udsCharts = emptyList(),
            enableInteractions = false,
            onChartValueSelected = null,
            chartLineUDSTestTags = testTags,
            disableAnimations = true,
            modifier = modifier,
        )
        LineChartUDSState.Loading -> Box(modifier.testTag(testTags.value))
    }
}

/**
 * Builds the chart data from the lines (the primary line in the chart's primary colour, the others
 * in its secondary colour) and shows it in a ChartLineUDSChart, with the message centred over it.
 */
@Composable
internal fun ChartLineUDSInternal(
    horizontalAxis: HorizontalAxis?,
    verticalAxisLeft: VerticalAxis?,
    verticalAxisRight: VerticalAxis?,
    chartMessage: ChartMessage?,
    udsCharts: List<UDSChart>,
    enableInteractions: Boolean,
    onChartValueSelected: ((dateEpochMillis: Float) -> Unit)?,
    chartLineUDSTestTags: ChartLineUDSTestTags,
    disableAnimations: Boolean,
    modifier: Modifier = Modifier,
) {
    val primary = UnifiedDesignSystemTheme.colors.chartColor
    val secondary = UnifiedDesignSystemTheme.colors.secondary
    val axisColor = secondary.copy(alpha = 0.4f)
    val labelColor = secondary
    val data = remember(udsCharts, primary, secondary) {
        buildCombinedData(udsCharts, primary, secondary)
    }
    val dataPerXValue = remember(data) { collectHighlightsPerX(data) }
    val maxMin = remember(udsCharts) { udsCharts.map { LineMaxMin() } }
    val formats = remember(udsCharts) { udsCharts.map { NumberFormat.getInstance() } }
    val labelMaxMin = LabelMaxMin(labelColor.toArgb(), 255, Utils.convertDpToPixel(10f), null)
    val onSelected: (List<Pair<Int, ChartEntry>>) -> Unit = { selected ->
        selected.firstOrNull()?.let { onChartValueSelected?.invoke(it.second.xValue) }
        selected.forEach { (index, entry) -> udsCharts.getOrNull(index)?.properties?.selectionHandler?.invoke(entry) }
    }
    Box(modifier = modifier.testTag(chartLineUDSTestTags.value), contentAlignment = Alignment.Center) {
        AndroidView(
            factory = ChartLineUDSInternal12(
                horizontalAxis, verticalAxisLeft, verticalAxisRight, data,
                axisColor, labelColor, axisColor, labelColor, axisColor, labelColor,
                onSelected, enableInteractions, dataPerXValue, labelMaxMin,
                { maxMin }, { formats },
            ),
            modifier = Modifier.fillMaxSize(),
            update = ChartLineUDSInternal13(
                horizontalAxis, verticalAxisLeft, verticalAxisRight, data,
                axisColor, labelColor, axisColor, labelColor, axisColor, labelColor,
                onSelected, enableInteractions, dataPerXValue, { maxMin },
            ),
        )
        chartMessage?.let {
            ChartMessageUDS(style = it.style, localizer = it.localizer, tags = it.tags)
        }
    }
}

private fun buildCombinedData(udsCharts: List<UDSChart>, primary: Color, secondary: Color): CombinedData {
    val sets = udsCharts.map { chart ->
        val color = if (chart is UDSChart.UDSChartPrimary) primary else secondary
        LineDataSet(chart.entries.map { Entry(it.xValue, it.yValue, color) }, "").apply {
            setDrawValues(false)
            setDrawCircles(false)
            setLineWidth(2f)
            setColor(color.toArgb())
            mode = if (chart.properties.smooth) LineDataSet.Mode.CUBIC_BEZIER else LineDataSet.Mode.LINEAR
            if (chart.properties.showGradient) {
                setDrawFilled(true)
                setFillColor(color.toArgb())
            }
        } as ILineDataSet
    }
    return CombinedData().apply { setData(LineData(sets)) }
}

/**
 * The highlight of every line at each x value, so a tap at one x selects all lines there.
 */
private fun collectHighlightsPerX(data: CombinedData): Map<Float, List<Highlight>> =
    data.dataSets.withIndex()
        .map { PrepareInteractionValues1(it.index, it.value) }
        .filter(PrepareInteractionValues2)
        .mapNotNull(PrepareInteractionValues3)
        .flatten()
        .groupBy { it.x }

/**
 * A new chart for the given context, set up with [setupChart].
 */
internal fun buildSetChart(
    context: Context,
    horizontalAxis: HorizontalAxis?,
    verticalAxisLeft: VerticalAxis?,
    verticalAxisRight: VerticalAxis?,
    data: CombinedData,
    horizontalAxisColor: Color,
    horizontalAxisLabelColor: Color,
    verticalAxisLeftColor: Color?,
    verticalAxisLeftLabelColor: Color?,
    verticalAxisRightColor: Color?,
    verticalAxisRightLabelColor: Color?,
    onChartValueSelectedPerDataSetIndex: (List<Pair<Int, ChartEntry>>) -> Unit,
    enableInteractions: Boolean,
    dataPerXValue: Map<Float, List<Highlight>>,
    labelMaxMin: LabelMaxMin,
    getMaxMin: () -> List<LineMaxMin>,
    getNumberFormat: () -> List<NumberFormat>,
): SetChart = ChartLineUDSChart(context, labelMaxMin, getMaxMin, getNumberFormat).apply {
    setupChart(
        horizontalAxis, verticalAxisLeft, verticalAxisRight, data,
        horizontalAxisColor, horizontalAxisLabelColor,
        verticalAxisLeftColor, verticalAxisLeftLabelColor,
        verticalAxisRightColor, verticalAxisRightLabelColor,
        onChartValueSelectedPerDataSetIndex, enableInteractions, dataPerXValue, getMaxMin,
    )
}

private fun Labels?.toFormatter(): ValueFormatter? = when (this) {
    null -> null
    is Labels.ValueLabelLambda -> CreateLabelOnValue3(formatLabel)
    is Labels.ValueLabels -> CreateLabelOnValue3 { position ->
        values.firstOrNull { it.position == position }?.value ?: ""
    }
}

private fun Labels?.labelCount(): Int? = (this as? Labels.ValueLabels)?.labelsCount

/**
 * Applies the data, axes and interactions to the chart and redraws it.
 */
internal fun SetChart.setupChart(
    horizontalAxis: HorizontalAxis?,
    verticalAxisLeft: VerticalAxis?,
    verticalAxisRight: VerticalAxis?,
    data: CombinedData,
    horizontalAxisColor: Color,
    horizontalAxisLabelColor: Color,
    verticalAxisLeftColor: Color?,
    verticalAxisLeftLabelColor: Color?,
    verticalAxisRightColor: Color?,
    verticalAxisRightLabelColor: Color?,
    onChartValueSelectedPerDataSetIndex: (List<Pair<Int, ChartEntry>>) -> Unit,
    enableInteractions: Boolean,
    dataPerXValue: Map<Float, List<Highlight>>,
    getMaxMin: () -> List<LineMaxMin>,
) {
    this.data = data
    description.isEnabled = false
    legend.isEnabled = false
    setBackgroundColor(android.graphics.Color.TRANSPARENT)
    setScaleEnabled(false)
    setDragEnabled(false)
    setTouchEnabled(enableInteractions)
    setHighlightPerTapEnabled(enableInteractions)
    setHighlightPerDragEnabled(enableInteractions)
    setDrawMarkers(enableInteractions)
    setMarker(MarkerDot(Utils.convertDpToPixel(4f), Utils.convertDpToPixel(6f)))
    setHighlighter(XAxisRelatedChartHighlighter(this))

    xAxis.isEnabled = horizontalAxis?.showLabels == true
    xAxis.setAxisLineColor(horizontalAxisColor.toArgb())
    xAxis.textColor = horizontalAxisLabelColor.toArgb()
    xAxis.setDrawGridLines(false)
    xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
    xAxis.valueFormatter = horizontalAxis?.parameters?.labels.toFormatter()
    horizontalAxis?.parameters?.labels.labelCount()?.let { xAxis.setLabelCount(it, true) }

    configureVerticalAxis(axisLeft, verticalAxisLeft, verticalAxisLeftColor, verticalAxisLeftLabelColor)
    configureVerticalAxis(axisRight, verticalAxisRight, verticalAxisRightColor, verticalAxisRightLabelColor)

    setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry, h: Highlight) {
            val selected = dataPerXValue[e.x].orEmpty().map {
                it.getDataSetIndex() to ChartEntry(it.x, it.y)
            }
            onChartValueSelectedPerDataSetIndex(selected.ifEmpty { listOf(h.getDataSetIndex() to ChartEntry(e.x, e.y)) })
        }

        override fun onNothingSelected() = onChartValueSelectedPerDataSetIndex(emptyList())
    })
    getMaxMin()
    invalidate()
}

private fun configureVerticalAxis(axis: YAxis, config: VerticalAxis?, color: Color?, labelColor: Color?) {
    axis.isEnabled = config?.showLabels == true
    color?.let { axis.setGridColor(it.toArgb()) }
    labelColor?.let { axis.textColor = it.toArgb() }
    axis.setDrawAxisLine(false)
    axis.valueFormatter = config?.parameters?.labels.toFormatter()
    config?.parameters?.labels.labelCount()?.let { axis.setLabelCount(it, true) }
}

