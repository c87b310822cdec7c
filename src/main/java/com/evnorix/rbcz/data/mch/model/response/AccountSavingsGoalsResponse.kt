package com.evnorix.rbcz.data.mch.model.response

import java.math.BigDecimal

/**
 * The saving goals of an account with the saved and still available amounts.
 */
data class AccountSavingsGoalsResponse(
    val accountId: Long,
    val availableAmount: BigDecimal,
    val savedAmount: BigDecimal,
    val savingsGoals: List<SavingGoalResponse>,
)
