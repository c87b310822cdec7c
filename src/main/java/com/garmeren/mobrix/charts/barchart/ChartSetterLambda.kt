/*
 * Wraps a chart setter as a Unit-returning callback and discards the chart it returns.
 */
package com.garmeren.mobrix.charts.barchart

import com.github.mikephil.charting.charts.BarChart

internal class ChartSetterLambda(
    private val chartSetter: (BarChart) -> BarChart
) : (BarChart) -> Unit {
    override fun invoke(chart: BarChart) = configureChart(chart)

    private fun configureChart(chart: BarChart) {
        chartSetter(chart)
    }
}
