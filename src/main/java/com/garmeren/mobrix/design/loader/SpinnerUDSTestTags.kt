package com.garmeren.mobrix.design.loader

/**
 * Test tags of a spinner: the indicator, the label and the column holding both.
 */
data class SpinnerUDSTestTags(
    val firstTag: String = "SpinnerUDS",
    val secondTag: String = "SpinnerUDSLabel",
    val thirdTag: String = "SpinnerUDSWithLabel",
)
