package com.garmeren.mobrix.design.tables.contained

/**
 * Test tags of a contained cell and of its parts.
 */
data class ContainedCellUDSTestTags(
    val cellTag: String = "",
    val iconTag: String = "",
    val labelTag: String = "",
    val titleTag: String = "",
    val valueTag: String = "",
    val unitTag: String = "",
)
