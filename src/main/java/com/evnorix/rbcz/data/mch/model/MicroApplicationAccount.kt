/*
 * Pairs an account's friendly name with its account number as preformatted text.
 */
package com.evnorix.rbcz.data.mch.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class MicroApplicationAccount(
    val friendlyName: String,
    val formattedAccountNumber: String
)
