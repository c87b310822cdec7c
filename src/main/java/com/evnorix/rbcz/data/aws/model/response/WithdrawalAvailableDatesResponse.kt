package com.evnorix.rbcz.data.aws.model.response

import java.io.Serializable
import java.util.Date

/**
 * Server model: the days a cash withdrawal can be collected at a branch, and from what time.
 */
data class WithdrawalAvailableDatesResponse(
    val openingTime: String? = null,
    val availableDates: List<Date>? = null,
) : Serializable
