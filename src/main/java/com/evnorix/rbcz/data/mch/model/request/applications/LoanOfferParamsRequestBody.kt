package com.evnorix.rbcz.data.mch.model.request.applications

import java.io.Serializable
import java.math.BigDecimal

/**
 * The amount and term a client asks a loan offer's parameters for; both may be left open.
 */
data class LoanOfferParamsRequestBody(
    val clientId: Long,
    val requestedAmount: BigDecimal?,
    val currencyId: String?,
    val requestedTerm: Int?
) : Serializable
