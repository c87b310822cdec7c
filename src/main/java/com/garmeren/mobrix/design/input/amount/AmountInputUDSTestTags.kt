package com.garmeren.mobrix.design.input.amount

/**
 * Test tags of the amount input: its container, the amount field ([secondaryTag]), the decoration
 * before and after it ([tertiaryTag], [quaternaryTag]), and the tags of its right action and of
 * its info line.
 */
data class AmountInputUDSTestTags(
    val containerTag: String = "AmountInputUDS",
    val secondaryTag: String = "AmountInputUDS.field",
    val tertiaryTag: String = "AmountInputUDS.prefix",
    val quaternaryTag: String = "AmountInputUDS.suffix",
    val rightAction: AmountInputRightActionTestTags = AmountInputRightActionTestTags(),
    val infoLine: AmountInputInfoLineTestTags = AmountInputInfoLineTestTags(),
)

/**
 * Test tags of the amount input's right action: the currency label, the action button and the
 * amount it shows.
 */
data class AmountInputRightActionTestTags(
    val currencyTag: String = "AmountInputUDS.currency",
    val actionTag: String = "AmountInputUDS.action",
    val amountTag: String = "AmountInputUDS.amount",
)
