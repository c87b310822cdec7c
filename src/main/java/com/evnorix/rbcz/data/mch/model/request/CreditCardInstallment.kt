package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class CreditCardInstallment(
    val interestRate: BigDecimal? = null,
    val totalRepaymentAmount: BigDecimal? = null,
    val totalRepaymentAmountCurrencyId: String? = null,
    val rpsn: BigDecimal? = null,
    val regularInstallmentAmount: BigDecimal? = null,
    val firstInstallmentAmount: BigDecimal? = null,
    val lastInstallmentAmount: BigDecimal? = null,
    val installmentCount: Int? = null,
    val username: String? = null,
    val password: String? = null,
    val acceptedByUser: Boolean? = null,
    val agreedDate: Date? = null,
    val validDate: Date? = null,
    val amount: BigDecimal? = null,
    val purpose: String? = null,
    val transactionNumberId: Long? = null,
    val totalInstallmentFee: BigDecimal? = null,
    val borrowedAmount: BigDecimal? = null,
    val availableLimit: BigDecimal? = null,
    val maxInstallmentCount: Int? = null,
    val installmentAmount: BigDecimal? = null,
    val transactionAmount: BigDecimal? = null,
    val issuerCurrency: Boolean? = null,
    val minimumTransactionAmount: BigDecimal? = null,
    val minimumInstallmentCount: Int? = null,
    val accountCurrency: String? = null,
    val transactionCurrency: String? = null,
    val latestInstallmentFee: BigDecimal? = null
) : Serializable
