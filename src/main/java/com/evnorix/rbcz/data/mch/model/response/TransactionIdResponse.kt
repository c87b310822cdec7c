/*
 * Response carrying an optional transaction id plus the warnings from its base class.
 */
package com.evnorix.rbcz.data.mch.model.response

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
open class TransactionIdResponse(val transactionId: String? = null) : ResponseWithWarnings()
