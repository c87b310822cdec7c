/*
 * Pairs an instalment count with the largest loan amount allowed for that count.
 */
package com.evnorix.rbcz.data.mch.model.response

import java.math.BigDecimal

data class LoanOfferParamAllowedCombination(
    val instalmentCount: Int,
    val maxAmount: BigDecimal
)
