/*
 * Holds a toggle's checked state and the callback run when it is toggled.
 */
package com.evnorix.rbcz.composable.feature.account

data class TransactionsSummarySwitcherData(
    val checked: Boolean,
    val onCheck: () -> Unit,
)
