package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class CancelMandateRequest(
    val clientId: Long? = null,
    val uniqueBankRefId: String? = null,
    val debitAccountId: Long? = null,
    val debitAccountCurrencyId: String? = null,
    val creditAccountNumberPrefix: String? = null,
    val creditAccountNumber: String? = null,
    val creditAccountBankCode: String? = null,
    val periodicMaxAmount: BigDecimal? = null,
    val periodicCurrencyCode: String? = null,
    val oneShotMaxAmount: BigDecimal? = null,
    val oneShotCurrencyCode: String? = null,
    val frequencyType: String? = null,
    val validFrom: String? = null,
    val validTo: String? = null,
    val description: String? = null,
    val variableSymbol: String? = null,
    val specificSymbol: String? = null,
    val deleteDebitAccount: Boolean? = null
) : Serializable
