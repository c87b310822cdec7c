package com.evnorix.rbcz.data.mch.model.request

import java.math.BigDecimal

/**
 * targetAmount and targetDate are nullable, so a goal may omit either.
 */
data class SavingsGoalCreateRequestBody(
    val clientId: Long,
    val currencyCode: String,
    val name: String,
    val iconId: String,
    val targetAmount: BigDecimal?,
    val targetDate: String?
)
