package com.garmeren.mobrix.charts.barchart

import android.graphics.Typeface
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.garmeren.mobrix.charts.barchart.model.BarChartConfiguration
import com.garmeren.mobrix.charts.barchart.model.BarChartEntry
import com.garmeren.mobrix.charts.barchart.model.BarChartOrientation

/**
 * Chart configurer which is responsible for configuring the chart during initialisation / update.
 *
 * @constructor
 * Creates new configurer for MPAndroidChart
 */
internal class ChartConfigurer(
    private val orientation: BarChartOrientation,
    private val chartEntriesList: List<List<BarChartEntry>>,
    private val configuration: BarChartConfiguration,
    private val labelTypeface: Typeface,
    private val labelTextSize: Float,
    private val labelColor: Long,
    private val axisColor: Long,
    private val defaultAxisDependency: YAxis.AxisDependency,
    private val gridLineColor: Long,
    private val unselectedBarColor: Long
) : (BarChart) -> BarChart {

    /**
     * Its shape matches the chartSetter that ChartFactoryLambda and ChartSetterLambda expect. The
     * configuration is read again and the data type is resolved again on every call, so one
     * instance can serve both creation and later updates.
     */
    override operator fun invoke(chart: BarChart): BarChart {
        // Paddings come from configuration.data. Axes, animation, formatter and selection settings
        // come from the top-level configuration. Typeface, text size and colours are fixed when
        // this instance is constructed.
        return configureChart(
            chart = chart,
            orientation = orientation,
            chartEntriesList = chartEntriesList,
            dataTypeFromConfig = configuration.data.resolveDataType(),
            horizontalAxis = configuration.horizontalAxis,
            verticalAxis = configuration.verticalAxis,
            secondaryVerticalAxis = configuration.secondaryVerticalAxis,
            enabled = configuration.enabled,
            valueFormatter = configuration.valueFormatter,
            labelTypeface = labelTypeface,
            labelTextSize = labelTextSize,
            labelColor = labelColor,
            axisColor = axisColor,
            defaultAxisDependency = defaultAxisDependency,
            gridLineColor = gridLineColor,
            unselectedBarColor = unselectedBarColor,
            animation = configuration.animation,
            startPadding = configuration.data.startPadding,
            endPadding = configuration.data.endPadding,
            bottomPadding = configuration.data.bottomPadding,
            selectable = configuration.selectable,
            selectionListener = configuration.selectionListener
        )
    }
}
