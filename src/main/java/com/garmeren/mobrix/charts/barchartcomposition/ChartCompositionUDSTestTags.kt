package com.garmeren.mobrix.charts.barchartcomposition

/**
 * Test tags of ChartCompositionUDS, one for each of its parts that tests look up.
 */
data class ChartCompositionUDSTestTags(
    val firstTag: String = "ChartCompositionUDS.firstTag",
    val secondTag: String = "ChartCompositionUDS.secondTag",
    val thirdTag: String = "ChartCompositionUDS.thirdTag",
    val fourthTag: String = "ChartCompositionUDS.fourthTag",
    val fifthTag: String = "ChartCompositionUDS.fifthTag",
)
