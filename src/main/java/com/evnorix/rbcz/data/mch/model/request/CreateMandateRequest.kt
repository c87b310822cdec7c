package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model: a new collection mandate from the client's account; the fields are the ones the
 * app sends.
 */
class CreateMandateRequest(
    val clientId: Long,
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
    val alert: PaymentsRequestBody.Alert?,
) : Serializable
