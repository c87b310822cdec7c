package com.garmeren.mobrix.design.input.amount

/**
 * Test tags of the info line under an amount input: its content and its label.
 */
data class AmountInputInfoLineTestTags(
    val tag: String = "",
    val label: String = "",
)
