package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class AccountSavingsGoalsResponse(
    val id: Long? = null,
    val name: String? = null,
    val iconId: Long? = null,
    val currencyCode: String? = null,
    val targetAmount: BigDecimal? = null,
    val currentAmount: BigDecimal? = null,
    val createDate: Date? = null,
    val targetDate: Date? = null,
    val accountId: Long = 0,
    val availableAmount: BigDecimal = BigDecimal.ZERO,
    val savedAmount: BigDecimal = BigDecimal.ZERO,
    val savingsGoals: List<SavingGoalResponse> = emptyList()
) : Serializable
