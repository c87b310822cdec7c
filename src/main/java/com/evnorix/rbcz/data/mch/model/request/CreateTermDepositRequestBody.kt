package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class CreateTermDepositRequestBody(
    val clientId: Long? = null,
    val accountId: Long? = null,
    val productId: Long? = null,
    val currencyId: Long? = null,
    val note: String? = null,
    val termDepositType: String? = null,
    val amount: BigDecimal? = null,
    val startDate: Date? = null,
    val interestCapType: String? = null,
    val interestPeriod: Int? = null
) : Serializable
