package com.garmeren.mobrix.charts.barchart.model

/**
 * Vertical bars grow upwards from the x axis, horizontal bars grow to the right.
 */
enum class BarChartOrientation {
    Vertical,
    Horizontal,
}
