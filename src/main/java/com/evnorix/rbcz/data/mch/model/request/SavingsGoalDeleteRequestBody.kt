package com.evnorix.rbcz.data.mch.model.request

/**
 * Deletes a goal of an account; what is saved in it goes to the given goal, or back to the
 * account when none is given.
 */
data class SavingsGoalDeleteRequestBody(
    val accountId: Long,
    val goalName: String,
    val targetGoalId: Long?,
)
