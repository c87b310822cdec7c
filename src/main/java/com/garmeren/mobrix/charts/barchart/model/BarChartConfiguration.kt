/*
 * Holds the settings for one bar chart: its data, its axes, value formatting, selection handling
 * and animation. Every setting except the data has a default.
 */
package com.garmeren.mobrix.charts.barchart.model

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * By default there is a horizontal axis and one vertical axis but no secondary vertical axis.
 * Unless set explicitly, selectable is true only when a selectionListener is given.
 */
data class BarChartConfiguration(
    val data: BarChartData,
    val horizontalAxis: AxisConfiguration.Horizontal? = AxisConfiguration.Horizontal(),
    val verticalAxis: AxisConfiguration.Vertical? = AxisConfiguration.Vertical(),
    val secondaryVerticalAxis: AxisConfiguration.Vertical? = null,
    val enabled: Boolean = true,
    val valueFormatter: ValueFormatter? = null,
    val selectionListener: ((
        BarChartSelection
    ) -> Unit)? = null,
    val selectable: Boolean = selectionListener != null,
    val animation: AnimationConfiguration? = null
)
