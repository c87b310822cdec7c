/*
 * Sealed set of bar chart states: a configuration to draw, an empty message, or loading.
 */
package com.garmeren.mobrix.charts.barchart.model

import com.garmeren.mobrix.charts.message.ChartMessage

sealed class BarChartState {

    data class Default(val configuration: BarChartConfiguration) : BarChartState()
    /**
     * Message defaults to a no-argument ChartMessage.
     */
    data class Empty(val message: ChartMessage = ChartMessage()) : BarChartState()
    data object Loading : BarChartState()
}
