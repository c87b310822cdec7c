package com.evnorix.rbcz.data.mch.model.request

import com.evnorix.rbcz.data.mch.model.Installment
import java.math.BigDecimal
import java.util.Date

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class CreditCardInstallment(
    override val interestRate: BigDecimal? = null,
    override val totalRepaymentAmount: BigDecimal? = null,
    val totalRepaymentAmountCurrencyId: String? = null,
    override val rpsn: BigDecimal? = null,
    override val regularInstallmentAmount: BigDecimal? = null,
    override val firstInstallmentAmount: BigDecimal? = null,
    override val lastInstallmentAmount: BigDecimal? = null,
    override val installmentCount: Int? = null,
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
) : Installment()
