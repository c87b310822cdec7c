/*
 * Turns a BarChartConfiguration plus separately resolved styling into a single call to setupChart
 * on an MPAndroidChart BarChart. The constructor captures everything up front, so the instance can
 * be handed around as a plain (BarChart) -> BarChart function, the type that ChartFactoryLambda
 * and ChartSetterLambda take as their chartSetter. Settings held on the configuration are read
 * from it at each invocation, while typeface, text size and colours arrive as their own
 * constructor arguments.
 */
package com.garmeren.mobrix.charts.barchart

import android.graphics.Typeface
import androidx.compose.ui.graphics.Color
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
    private val labelColor: Color,
    private val axisColor: Color,
    private val defaultAxisDependency: YAxis.AxisDependency,
    private val gridLineColor: Color,
    private val unselectedBarColor: Color
) : (BarChart) -> BarChart {

    /**
     * Returns whatever setupChart returns, so a caller that chains this into ChartFactoryLambda
     * gets that chart back from the factory.
     */
    override operator fun invoke(chart: BarChart): BarChart {
        // Colours stay Compose Color values here, the data type is resolved from the data on every
        // call, and the three spacing arguments come from the data's padding getters.
        return setupChart(
            chart = chart,
            orientation = orientation,
            chartEntriesList = chartEntriesList,
            dataType = configuration.data.resolveDataType(),
            horizontal = configuration.horizontalAxis,
            leftAxis = configuration.verticalAxis,
            rightAxis = configuration.secondaryVerticalAxis,
            showValueLabels = configuration.enabled,
            valueFormatter = configuration.valueFormatter,
            labelTypeface = labelTypeface,
            labelTextSize = labelTextSize,
            labelColor = labelColor,
            axisColor = axisColor,
            axisDependency = defaultAxisDependency,
            gridColor = gridLineColor,
            unselectedBarColor = unselectedBarColor,
            configuration = configuration.animation,
            groupSpace = configuration.data.getStartPadding(),
            barSpace = configuration.data.getEndPadding(),
            barWidth = configuration.data.getBottomPadding(),
            interactive = configuration.selectable,
            onChartValueSelected = configuration.selectionListener,
        )
    }
}
