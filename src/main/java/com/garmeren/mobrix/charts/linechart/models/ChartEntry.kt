package com.garmeren.mobrix.charts.linechart.models

/**
 * One point of a line chart.
 */
data class ChartEntry(
    val xValue: Float,
    val yValue: Float,
)
