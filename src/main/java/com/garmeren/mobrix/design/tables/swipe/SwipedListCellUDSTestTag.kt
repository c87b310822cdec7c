package com.garmeren.mobrix.design.tables.swipe

/**
 * Test tags of a swiped list cell: [firstValue] for the cell, [secondValue] followed by the index
 * for each of its swipe buttons.
 */
data class SwipedListCellUDSTestTag(
    val firstValue: String = "",
    val secondValue: String = "",
)
