package com.garmeren.mobrix.design.tables

/**
 * Test tags of AccordionUDS, one for each of its parts that tests look up.
 */
data class AccordionUDSTestTags(
    val primaryTag: String = "AccordionUDS.primaryTag",
    val parentTag: String = "AccordionUDS.parentTag",
    val tertiaryTag: String = "AccordionUDS.tertiaryTag",
    val listCellTags: ListCellUDSTestTags = ListCellUDSTestTags(),
)
