package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model: the changed values of an existing mandate, named by its bank reference; the fields
 * are the ones the app sends.
 */
class UpdateMandateRequest(
    val clientId: Long,
    val uniqueBankRefId: String,
    val debitAccountId: Long,
    val debitAccountCurrencyId: String?,
    val creditAccountNumberPrefix: String,
    val creditAccountNumber: String,
    val creditAccountBankCode: String,
    val periodicMaxAmount: BigDecimal,
    val frequencyType: String,
    val validFrom: String,
    val validTo: String?,
    val description: String?,
    val validDuringLifeOnly: Boolean,
) : Serializable
