package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class OtpResponse(
    val merchantName: String = "",
    val amount: BigDecimal? = null,
    val amountCurrencyId: String = "",
    val cardLastDigits: String = "",
    val secureCode: String = ""
) : Serializable
