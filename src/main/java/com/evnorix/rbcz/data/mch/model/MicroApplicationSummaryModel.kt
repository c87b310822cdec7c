/*
 * Declares the fields every summary variant must supply: client, email, phone, amount, address and
 * an offer account that may be null.
 */
package com.evnorix.rbcz.data.mch.model

import androidx.compose.runtime.internal.StabilityInferred
import com.evnorix.rbcz.data.mch.model.request.Amount

@StabilityInferred(parameters = 1)
sealed class MicroApplicationSummaryModel {
    abstract val client: String
    abstract val email: String
    abstract val phone: String
    abstract val amount: Amount
    abstract val address: String
    abstract val offerAccount: MicroApplicationAccount?
}
