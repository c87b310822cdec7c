package com.evnorix.rbcz.data.mch.model.request

import com.evnorix.rbcz.data.mch.model.InterestPeriod
import java.io.Serializable
import java.math.BigDecimal

/**
 * A new term deposit: the source account, the type, amount and start date, and how interest is paid.
 */
data class CreateTermDepositRequestBody(
    val clientId: Long? = null,
    val accountId: Long? = null,
    val productId: String? = null,
    val currencyId: String? = null,
    val note: String? = null,
    val termDepositType: String? = null,
    val amount: BigDecimal? = null,
    val startDate: String? = null,
    val interestCapType: Boolean? = null,
    val interestPeriod: InterestPeriod? = null
) : Serializable
