package com.evnorix.rbcz.api.model.goals

import java.math.BigDecimal
import java.util.Date

/**
 * One saving goal of an account, with the automatic saving rules of its envelope (null when the
 * envelopes were not loaded).
 */
data class SavingGoalModel(
    val id: Long,
    val name: String,
    val iconId: String?,
    val currencyCode: String,
    val targetAmount: BigDecimal?,
    val currentAmount: BigDecimal,
    val createDate: Date? = null,
    val targetDate: Date? = null,
    val rules: List<ActiveEnvelopeRuleType>? = null,
    val type: GoalType? = null,
    val phase: SavingGoalPhase? = null,
) {
    /** The goal's icon; an unknown or missing id gives ICON_UNKNOWN. */
    val icon: SavingGoalIcon
        get() = SavingGoalIcon.getEnumValue(iconId.orEmpty())

    constructor(
        goalId: Long,
        name: String,
        currentAmount: BigDecimal,
        targetAmount: BigDecimal?,
        icon: SavingGoalIcon,
        type: GoalType? = null,
        phase: SavingGoalPhase? = null,
        currencyCode: String,
    ) : this(
        id = goalId,
        name = name,
        iconId = icon.iconId,
        currencyCode = currencyCode,
        targetAmount = targetAmount,
        currentAmount = currentAmount,
        type = type,
        phase = phase,
    )
}
