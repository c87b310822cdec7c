package com.garmeren.mobrix.charts.barchart.model

import androidx.compose.ui.graphics.Color

/**
 * One bar: its position on the x axis and its value. The colour is set when the group resolves its
 * entries against the palette.
 */
data class BarChartEntry(
    val x: Float,
    val y: Float,
    val color: Color = Color.Unspecified,
) {
    constructor(x: Int, y: Float) : this(x.toFloat(), y)
}
