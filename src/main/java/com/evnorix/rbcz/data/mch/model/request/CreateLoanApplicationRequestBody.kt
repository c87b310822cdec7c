package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class CreateLoanApplicationRequestBody(
    val customerId: Long? = null,
    val wizardId: Long? = null,
    val productId: Long? = null,
    val productToken: String? = null,
    val amount: BigDecimal? = null,
    val currencyId: Long? = null,
    val loanAccount: Int? = null,
    val email: String? = null,
    val phone: String? = null,
    val fullAddress: String? = null,
    val fundingDeadline: String? = null,
    val collateralTypeId: Long? = null,
    val clientId: Long? = null,
    val sourceDocumentId: Long? = null,
    val applicationToken: String? = null,
    val requestedAmount: BigDecimal? = null,
    val requestedCurrencyId: Long? = null,
    val account: Int? = null,
    val contactId: Long? = null,
    val address: String? = null,
    val offerParams: List<Any>? = null,
    val paymentInsurance: String? = null
) : Serializable
