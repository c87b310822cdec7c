package com.garmeren.mobrix.charts.linechart

/**
 * Test tags of ChartLineSmallUDS, one for each of its parts that tests look up.
 */
data class ChartLineSmallUDSTestTag(
    val seriesTag: String = "ChartLineSmallUDS.seriesTag",
    val axisTag: String = "ChartLineSmallUDS.axisTag",
    val labelTag: String = "ChartLineSmallUDS.labelTag",
    val valueTag: String = "ChartLineSmallUDS.valueTag",
)
