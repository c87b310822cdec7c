package com.evnorix.rbcz.composable.feature.payment.creditcard

import java.math.BigDecimal

/**
 * One offered repayment of the credit card (minimum, full, everything drawn): its label and amount.
 */
data class InstallmentChipData(
    val title: String,
    val amount: BigDecimal,
)
