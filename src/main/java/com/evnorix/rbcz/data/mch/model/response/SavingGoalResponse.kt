package com.evnorix.rbcz.data.mch.model.response

import java.math.BigDecimal
import java.util.Date

/**
 * One saving goal as the server sends it.
 */
data class SavingGoalResponse(
    val id: Long,
    val name: String,
    val iconId: String?,
    val currencyCode: String,
    val targetAmount: BigDecimal?,
    val currentAmount: BigDecimal,
    val createDate: Date?,
    val targetDate: Date?,
)
