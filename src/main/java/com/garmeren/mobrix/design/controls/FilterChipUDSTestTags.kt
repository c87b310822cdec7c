package com.garmeren.mobrix.design.controls

/**
 * Test tags of FilterChipUDS, one for each of its parts that tests look up.
 */
data class FilterChipUDSTestTags(
    val label: String = "FilterChipUDS.label",
    val value: String = "FilterChipUDS.value",
    val icon: String = "FilterChipUDS.icon",
    val action: String = "FilterChipUDS.action",
)
