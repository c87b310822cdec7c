package com.evnorix.rbcz.api.model.goals

/**
 * The role of a goal in a transfer (the goal money comes from or goes to) or on the goals list
 * (the free spending space of the account).
 */
enum class GoalType {
    Source,
    Target,
    SpendingSpace,
}
