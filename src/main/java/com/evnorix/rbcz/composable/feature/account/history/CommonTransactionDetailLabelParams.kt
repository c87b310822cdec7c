/*
 * Settings for the detail section's header, account rows and account label.
 */
package com.evnorix.rbcz.composable.feature.account.history

data class CommonTransactionDetailLabelParams(
    val showDetailLabel:Boolean = true,
    val showToAccountField:Boolean = true,
    val toAccount:String? = null
)
