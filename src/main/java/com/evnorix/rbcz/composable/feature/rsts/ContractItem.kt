package com.evnorix.rbcz.composable.feature.rsts

/** One row of the building savings contract's detail: a label and its value. */
data class ContractItem(
    val primary: String?,
    val secondary: String?,
)
