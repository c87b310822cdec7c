package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class LoanOfferParamsResponse(
    val floatInterestRate: BigDecimal? = null,
    val minimumAmount: BigDecimal? = null,
    val maximumAmount: BigDecimal? = null,
    val currentLoan: String? = null,
    val loanRange: String? = null,
    val individualCampaignCode: String? = null
) : Serializable
