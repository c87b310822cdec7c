package com.evnorix.rbcz.composable.feature.payment.base.data

import java.math.BigDecimal
import java.util.Date

/**
 * dueDate may be null, and amount is BigDecimal, so money keeps an exact decimal scale.
 */
data class DeferredPaymentData(
    val amount: BigDecimal?,
    val dueDate: Date?,
    val isRepaymentFailed: Boolean?
)
