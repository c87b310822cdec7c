package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class SavingRateTier(
    val lowerBoundary: String? = null,
    val upperBoundary: String? = null,
    val baseInterestRate: BigDecimal? = null,
    val bonusInterestRate: BigDecimal? = null,
    val balance: BigDecimal? = null,
    val interestRateWithBonus: String? = null
) : Serializable
