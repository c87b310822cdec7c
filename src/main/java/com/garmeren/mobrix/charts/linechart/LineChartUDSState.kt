package com.garmeren.mobrix.charts.linechart

import com.garmeren.mobrix.charts.linechart.models.HorizontalAxis
import com.garmeren.mobrix.charts.linechart.models.UDSChart
import com.garmeren.mobrix.charts.linechart.models.VerticalAxis
import com.garmeren.mobrix.charts.message.ChartMessage

/**
 * What a line chart shows: lines with their axes, an empty chart with a message, or nothing yet.
 */
sealed class LineChartUDSState {
    data class Default(
        val data: List<UDSChart>,
        val verticalAxis: VerticalAxis = VerticalAxis(),
        val horizontalAxis: HorizontalAxis = HorizontalAxis(),
        val verticalAxisRight: VerticalAxis? = null,
    ) : LineChartUDSState()

    data class Empty(val message: ChartMessage = ChartMessage()) : LineChartUDSState()

    data object Loading : LineChartUDSState()
}
