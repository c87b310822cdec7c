package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class SavingRateTier(
    val lowerBoundary: BigDecimal = BigDecimal.ZERO,
    val upperBoundary: BigDecimal? = null,
    val baseInterestRate: BigDecimal = BigDecimal.ZERO,
    val bonusInterestRate: BigDecimal? = null,
    val balance: BigDecimal = BigDecimal.ZERO,
    val interestRateWithBonus: BigDecimal = BigDecimal.ZERO
) : Serializable
