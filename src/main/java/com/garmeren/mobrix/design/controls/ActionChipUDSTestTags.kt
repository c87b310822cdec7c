package com.garmeren.mobrix.design.controls

/**
 * Test tags of ActionChipUDS, one for each of its parts that tests look up.
 */
data class ActionChipUDSTestTags(
    val chipTag: String = "ActionChipUDS.chipTag",
    val labelTag: String = "ActionChipUDS.labelTag",
    val iconTag: String = "ActionChipUDS.iconTag",
)
