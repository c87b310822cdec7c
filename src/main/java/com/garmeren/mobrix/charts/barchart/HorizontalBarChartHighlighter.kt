package com.garmeren.mobrix.charts.barchart

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.highlight.HorizontalBarHighlighter
import kotlin.math.abs

/**
 * Uses the custom distance calculation when the chart holds a single data set.
 */
internal class HorizontalBarChartHighlighter(
    chart: BarChart
) : HorizontalBarHighlighter(chart) {
    /**
     * More than one element in data.dataSets keeps the base distance. One or none uses
     * calculateDistance.
     */
    override fun getDistance(posY: Float, y1: Float, y2: Float, y3: Float): Float {
        return when {
            data.dataSets.size > 1 -> super.getDistance(posY, y1, y2, y3)
            else -> calculateDistance(posY, y1, y2, y3)
        }
    }

    /**
     * Horizontal bars are told apart by their position along y only.
     */
    private fun calculateDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float = abs(y1 - y2)
}
