package com.evnorix.rbcz.data.mch.model.request

import java.math.BigDecimal

/**
 * amount, targetDate and note are nullable, so a goal may omit them; clientId is sent as affiliateId.
 */
data class SavingsGoalCreateRequestBody(
    val affiliateId: Long,
    val currency: String,
    val name: String,
    val targetDate: String?,
    val amount: BigDecimal?,
    val note: String?
)
