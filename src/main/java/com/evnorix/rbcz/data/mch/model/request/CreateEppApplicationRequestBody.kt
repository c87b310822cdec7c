package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Server model; the fields are the ones the app sends: the client, the moment the installment
 * offer was shown, the card transaction it splits and the chosen installment plan.
 */
class CreateEppApplicationRequestBody(
    val clientId: Long,
    val timestamp: Long?,
    val primaryId: String,
    val installment: CreditCardInstallment
) : Serializable
