/*
 * Builds the MPAndroidChart view for a Context and runs it through the setter before returning it.
 */
package com.garmeren.mobrix.charts.barchart

import android.content.Context
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.garmeren.mobrix.charts.barchart.model.BarChartOrientation

internal class ChartFactoryLambda(
    private val chartSetter: (BarChart) -> BarChart,
    private val orientation: BarChartOrientation
) : (Context) -> BarChart {
    override fun invoke(context: Context): BarChart {
        // The when covers both orientations, and its HorizontalBarChart branch is still typed as
        // BarChart.
        return when (orientation) {
            BarChartOrientation.Vertical -> BarChart(context)
            BarChartOrientation.Horizontal -> HorizontalBarChart(context)
        }.let {
            // Returns the setter's result, which need not be the chart just built.
            chartSetter(it)
        }
    }
}
