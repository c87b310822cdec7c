package com.evnorix.rbcz.api.model.goals

import java.math.BigDecimal

/**
 * The saving goals of an account: what is saved in goals, what is still free, and the saving rules
 * of the account's own envelope.
 */
data class SavingGoalsModel(
    val accountId: Long,
    val availableAmount: BigDecimal,
    val envelopeRules: List<ActiveEnvelopeRuleType>?,
    val savedAmount: BigDecimal,
    val savingsGoals: List<SavingGoalModel>,
)
