package com.garmeren.mobrix.design.input.number

/**
 * Test tags of the numeric input group: [inputTag] marks the text field that takes the digits.
 */
data class NumericInputTestTags(
    val inputTag: String = "NumericInputGroupUDS.input",
)
