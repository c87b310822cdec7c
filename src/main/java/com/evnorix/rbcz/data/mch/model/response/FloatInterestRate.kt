package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class FloatInterestRate(
    val baseRateType: String? = null,
    val rate: BigDecimal? = null,
    val baseRate: BigDecimal? = null
) : Serializable
