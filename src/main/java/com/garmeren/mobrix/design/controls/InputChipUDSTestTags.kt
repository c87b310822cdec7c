package com.garmeren.mobrix.design.controls

/**
 * Test tags of InputChipUDS, one for each of its parts that tests look up.
 */
data class InputChipUDSTestTags(
    val chipTag: String = "InputChipUDS.chipTag",
    val labelTag: String = "InputChipUDS.labelTag",
    val leadingIconTag: String = "InputChipUDS.leadingIconTag",
    val trailingIconTag: String = "InputChipUDS.trailingIconTag",
)
