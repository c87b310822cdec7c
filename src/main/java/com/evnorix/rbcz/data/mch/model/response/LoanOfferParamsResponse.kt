package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class LoanOfferParamsResponse(
    val floatInterestRate: FloatInterestRate? = null,
    val minimumAmount: BigDecimal? = null,
    val maximumAmount: BigDecimal? = null,
    val currentLoan: CurrentLoan? = null,
    val loanRange: String? = null,
    val individualCampaignCode: String? = null,
    val instalments: LoanOfferParamInstalment? = null,
    val allowedCombinations: List<LoanOfferParamAllowedCombination>? = null,
    val insurances: List<ApplicationInsurance>? = null,
) : Serializable {

    /** The client's current loan of this kind: its limit. */
    data class CurrentLoan(
        val limitAmount: BigDecimal? = null,
    ) : Serializable
}
