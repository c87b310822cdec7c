package com.garmeren.mobrix.charts.barchart

import android.graphics.Typeface
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.garmeren.mobrix.charts.barchart.model.AnimationConfiguration
import com.garmeren.mobrix.charts.barchart.model.AxisConfiguration
import com.garmeren.mobrix.charts.barchart.model.BarChartEntry
import com.garmeren.mobrix.charts.barchart.model.BarChartOrientation
import com.garmeren.mobrix.charts.barchart.model.BarChartSelection
import com.garmeren.mobrix.charts.barchart.model.BarDataType
import com.garmeren.mobrix.charts.barchart.model.XAxisPosition
import com.garmeren.mobrix.charts.barchart.model.findSelection

private fun styleChart(chart: BarChart, orientation: BarChartOrientation) {
    chart.description.isEnabled = false
    chart.legend?.isEnabled = false
    chart.setScaleEnabled(false)
    chart.setPinchZoom(false)
    chart.setDrawMarkers(false)
    chart.setDrawValueAboveBar(true)
    chart.setBackgroundColor(Color.Transparent.toArgb())

    // Vertical charts keep the chart's default renderers. Only horizontal charts replace the bar
    // renderer and both y-axis renderers.
    if (orientation == BarChartOrientation.Horizontal) {
        // Horizontal bars use their own bar and y-axis renderers
        chart.renderer = HorizontalBarChartRenderer(
            chart,
            chart.animator,
            chart.viewPortHandler,
        )

        val viewPortHandler = chart.viewPortHandler
        val leftYAxis = chart.axisLeft
        // Each y-axis renderer gets the transformer for its own axis dependency, so left and right
        // values are mapped independently.
        val leftYAxisTransformer = chart.a(YAxis.AxisDependency.LEFT)
        chart.setRendererLeftYAxis(
            YAxisHorizontalRenderer(
                viewPortHandler,
                leftYAxis,
                leftYAxisTransformer,
            ),
        )

        val rightYAxis = chart.axisRight
        val rightYAxisTransformer = chart.a(YAxis.AxisDependency.RIGHT)
        chart.setRendererRightYAxis(
            YAxisHorizontalRenderer(
                viewPortHandler,
                rightYAxis,
                rightYAxisTransformer,
            ),
        )
    }
}

private fun setupChart(
    chart: BarChart,
    orientation: BarChartOrientation,
    chartEntriesList: List<List<BarChartEntry>>,
    dataType: BarDataType,
    horizontal: AxisConfiguration.Horizontal?,
    leftAxis: AxisConfiguration.Vertical?,
    rightAxis: AxisConfiguration.Vertical?,
    showValueLabels: Boolean,
    valueFormatter: ValueFormatter,
    labelTypeface: Typeface,
    labelTextSize: Float,
    labelColor: Color,
    axisColor: Color,
    axisDependency: YAxis.AxisDependency,
    gridColor: Color,
    unselectedBarColor: Color,
    configuration: AnimationConfiguration,
    groupSpace: Float,
    barSpace: Float,
    barWidth: Float,
    interactive: Boolean,
    onChartValueSelected: ((BarChartSelection) -> Unit)? = null,
): BarChart {
    // Only true when the horizontal axis exists and is enabled; a null horizontal configuration
    // gives false even for PositiveNegative data.
    val hasPositiveNegative = dataType == BarDataType.PositiveNegative && horizontal?.isEnabled == true
    // Redraws the bar data for the given selection
    val barDataSetter: (BarChartSelection?) -> Unit = { selection ->
        drawBarChart(
            chart = chart,
            orientation = orientation,
            chartEntriesList = chartEntriesList,
            showValueLabels = showValueLabels,
            valueFormatter = valueFormatter,
            labelTypeface = labelTypeface,
            labelTextSize = labelTextSize,
            labelColor = labelColor,
            selection = selection,
            unselectedBarColor = unselectedBarColor,
            axisDependency = axisDependency,
            groupSpace = groupSpace,
            barSpace = barSpace,
            barWidth = barWidth,
        )
    }

    // The first draw has no selection
    styleChart(chart, orientation)
    // Bars are drawn once before the selection listener is attached, so the chart has data before
    // any tap can arrive.
    barDataSetter(null)

    // A tap with no bar reaches here as null and clears the selection. The callback gets the
    // selection before the bars are redrawn with it.
    val onEntrySelected: (Entry?) -> Unit = { entry ->
        val selection = findSelection(entry, chartEntriesList)
        onChartValueSelected?.invoke(selection)
        barDataSetter(selection)
    }
    setupInteractions(
        chart = chart,
        interactive = interactive,
        onEntrySelected = onEntrySelected,
    )

    val xAxis: XAxis = chart.xAxis
    configureXAxis(
        chart = chart,
        axis = xAxis,
        configuration = horizontal,
        axisColor = axisColor,
        labelTypeface = labelTypeface,
        labelTextSize = labelTextSize,
        labelColor = labelColor,
        gridColor = gridColor,
        hasPositiveNegative = hasPositiveNegative,
        hasMultipleGroups = chartEntriesList.size != 1,
    )

    val yAxisLeft: YAxis = chart.axisLeft
    configureYAxis(
        axis = yAxisLeft,
        configuration = leftAxis,
        axisColor = axisColor,
        labelTypeface = labelTypeface,
        labelTextSize = labelTextSize,
        labelColor = labelColor,
        gridColor = gridColor,
        hasPositiveNegative = hasPositiveNegative,
        dataType = dataType,
    )

    val yAxisRight: YAxis = chart.axisRight
    configureYAxis(
        axis = yAxisRight,
        configuration = rightAxis,
        axisColor = axisColor,
        labelTypeface = labelTypeface,
        labelTextSize = labelTextSize,
        labelColor = labelColor,
        gridColor = gridColor,
        hasPositiveNegative = hasPositiveNegative,
        dataType = dataType,
    )

    applyAnimation(chart, configuration)

    // The highlighter must match the orientation chosen in styleChart, because horizontal bars use
    // swapped renderers.
    chart.setHighlighter(
        when (orientation) {
            BarChartOrientation.Vertical -> BarChartHighlighter(chart)
            BarChartOrientation.Horizontal -> HorizontalBarChartHighlighter(chart)
        },
    )
    return chart
}

private fun configureXAxis(
    chart: BarChart,
    axis: XAxis,
    configuration: AxisConfiguration.Horizontal?,
    axisColor: Color,
    labelTypeface: Typeface,
    labelTextSize: Float,
    labelColor: Color,
    gridColor: Color,
    hasPositiveNegative: Boolean,
    hasMultipleGroups: Boolean,
) {
    // With no configuration the whole axis is off. Positive/negative data always passes false to M
    // here, even when the axis is enabled.
    axis.isEnabled = configuration != null
    axis.M(!hasPositiveNegative && configuration?.isEnabled == true)
    axis.H(axisColor.toArgb())
    axis.I(1.0f)

    axis.textColor = labelColor.toArgb()
    axis.typeface = labelTypeface
    axis.i(labelTextSize)

    axis.N(configuration?.inverted == true)
    axis.R(gridColor.toArgb())

    axis.valueFormatter = configuration?.valueFormatter
    configuration?.color?.toInt()?.let {
        axis.setLabelCount(it, false)
    }
    // Several data sets are drawn as bar groups
    if (hasMultipleGroups) {
        axis.K(0F)
        // Falls back to 0F when there is no configuration or no color.
        axis.J(configuration?.color?.toInt()?.toFloat() ?: 0F)
        axis.L(true)
    }
    configuration?.axisMinimum?.let {
        axis.K(it.toFloat())
    }
    configuration?.axisMaximum?.let {
        axis.J(it.toFloat())
    }

    axis.Q(1.0f)
    configuration?.position?.let { mappedPosition ->
        val mappedAxisPosition = when (mappedPosition) {
            XAxisPosition.Top -> XAxis.XAxisPosition.TOP
            XAxisPosition.Bottom -> XAxis.XAxisPosition.BOTTOM
        }
        axis.position = mappedAxisPosition
    }
    configuration?.granularity?.let {
        // The granularity caps how much of the x range is visible at once, so a granularity of 5
        // shows at most 5 x units and the rest is reached by dragging.
        chart.setVisibleXRangeMaximum(it.toFloat())
    }
}

private fun setupInteractions(
    chart: BarChart,
    interactive: Boolean,
    onEntrySelected: (Entry?) -> Unit,
) {
    // Dragging never moves the highlight, so when interactive a drag only scrolls and only taps
    // select.
    chart.setHighlightPerDragEnabled(false)
    chart.setHighlightPerTapEnabled(interactive)
    chart.setDragEnabled(interactive)
    chart.setTouchEnabled(interactive)
    chart.setOnChartValueSelectedListener(
        object : OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry, highlight: Highlight) =
                onEntrySelected(entry)

            override fun onNothingSelected() = onEntrySelected(null)
        },
    )
    // This listener is attached even when interactive is false.
    chart.setOnTouchListener(BarChartTouchListener(chart))
}

private fun configureYAxis(
    axis: YAxis,
    configuration: AxisConfiguration.Vertical?,
    axisColor: Color,
    labelTypeface: Typeface,
    labelTextSize: Float,
    labelColor: Color,
    gridColor: Color,
    hasPositiveNegative: Boolean,
    dataType: BarDataType,
) {
    axis.isEnabled = configuration != null
    axis.M(configuration?.isEnabled == true)
    // Unlike the x axis, this passes transparent rather than axisColor. Here axisColor is only
    // used in the positive/negative branch.
    axis.H(Color.Transparent.toArgb())
    axis.I(1.0f)
    // Positive/negative data takes precedence over the Positive and Negative branches. Explicit
    // axisMinimum and axisMaximum below still run after these calls and replace what they set.
    if (hasPositiveNegative) {
        axis.n0(true)
        axis.o0(axisColor.toArgb())
        axis.p0(1.0f)
    } else if (dataType == BarDataType.Positive) {
        axis.K(0F)
    } else if (dataType == BarDataType.Negative) {
        axis.J(0F)
    }

    axis.textColor = labelColor.toArgb()
    axis.typeface = labelTypeface
    axis.i(labelTextSize)

    axis.N(configuration?.inverted == true)
    axis.R(gridColor.toArgb())

    axis.valueFormatter = configuration?.valueFormatter
    configuration?.color?.toInt()?.let {
        axis.setLabelCount(it, false)
    }
    configuration?.axisMinimum?.let {
        axis.K(it.toFloat())
    }
    configuration?.axisMaximum?.let {
        axis.J(it.toFloat())
    }
}
