package com.garmeren.mobrix.charts.linechart.models

/**
 * One line of a line chart. The primary line takes the chart's primary colour, the secondary line
 * its secondary colour.
 */
sealed class UDSChart {
    abstract val entries: List<ChartEntry>
    abstract val properties: ChartProperties

    data class UDSChartPrimary(
        override val entries: List<ChartEntry>,
        override val properties: ChartProperties = ChartProperties(),
    ) : UDSChart()

    data class UDSChartSecondary(
        override val entries: List<ChartEntry>,
        override val properties: ChartProperties = ChartProperties(),
    ) : UDSChart()
}
