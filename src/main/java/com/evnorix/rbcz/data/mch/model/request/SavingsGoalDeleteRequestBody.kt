package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Sent with the goal's deletion: the account the goal's money goes to, its currency and the date.
 */
data class SavingsGoalDeleteRequestBody(
    val accountId: Long,
    val currency: String,
    val targetDate: Long?
) : Serializable
