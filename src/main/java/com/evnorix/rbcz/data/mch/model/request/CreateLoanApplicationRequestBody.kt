package com.evnorix.rbcz.data.mch.model.request

import com.evnorix.rbcz.data.mch.model.request.applications.LoanOfferParamsInstalmentRequestBody
import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class CreateLoanApplicationRequestBody(
    val customerId: Long? = null,
    val wizardId: String? = null,
    val productId: Long? = null,
    val productToken: String? = null,
    val amount: BigDecimal? = null,
    val currencyId: String? = null,
    val loanAccount: LoanApplicationAccount? = null,
    val email: IdObject? = null,
    val phone: IdObject? = null,
    val fullAddress: IdObject? = null,
    val fundingDeadline: String? = null,
    val collateralTypeId: Long? = null,
    val offerParams: LoanOfferParamsInstalmentRequestBody? = null,
    val paymentInsurance: String? = null
) : Serializable
