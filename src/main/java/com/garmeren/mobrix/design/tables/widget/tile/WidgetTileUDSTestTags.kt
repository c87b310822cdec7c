package com.garmeren.mobrix.design.tables.widget.tile

/**
 * Test tags of WidgetTileUDS, one for each of its parts that tests look up.
 */
data class WidgetTileUDSTestTags(
    val firstTag: String = "WidgetTileUDS.firstTag",
    val secondTag: String = "WidgetTileUDS.secondTag",
    val thirdTag: String = "WidgetTileUDS.thirdTag",
)
