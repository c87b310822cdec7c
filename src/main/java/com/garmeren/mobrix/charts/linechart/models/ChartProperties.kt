package com.garmeren.mobrix.charts.linechart.models

/**
 * How one line is drawn: smoothed or straight, filled below or not, and who hears a tap on it.
 */
data class ChartProperties(
    val smooth: Boolean = false,
    val showGradient: Boolean = false,
    val selectionHandler: ((ChartEntry) -> Unit)? = null,
)
