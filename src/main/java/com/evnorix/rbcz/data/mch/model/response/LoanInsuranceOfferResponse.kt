/*
 * Wraps the list of insurance products offered for a loan application.
 */
package com.evnorix.rbcz.data.mch.model.response

data class LoanInsuranceOfferResponse(
    val insurances: List<ApplicationInsurance>
)
