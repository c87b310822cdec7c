package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class OtpResponse(
    val merchantName: String? = null,
    val amount: BigDecimal? = null,
    val amountCurrencyId: Long? = null,
    val cardLastDigits: List<Any>? = null,
    val secureCode: String? = null
) : Serializable
