/*
 * Holds instalment terms: an allowed count range, an amount per instalment and a frequency string.
 */
package com.evnorix.rbcz.data.mch.model.response

import java.math.BigDecimal

data class LoanOfferParamInstalment(
    val minCount: Int,
    val maxCount: Int,
    val amount: BigDecimal,
    val frequency: String
)
