package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class NoticePeriodOptionModel(
    val noticePeriodId: Long? = null,
    val noticePeriodBankCode: String? = null,
    val validFrom: String? = null,
    val noticePeriodTitle: String? = null,
    val accountCurrency: String? = null,
    val interestRate: BigDecimal? = null,
    val bonusRate: BigDecimal? = null,
    val detailUrl: String? = null
) : Serializable
