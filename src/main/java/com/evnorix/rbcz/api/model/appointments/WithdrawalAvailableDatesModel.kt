package com.evnorix.rbcz.api.model.appointments

import java.io.Serializable
import java.util.Date

/**
 * The days a cash withdrawal can be collected at the chosen branch, and from what time.
 */
data class WithdrawalAvailableDatesModel(
    val openingTime: String? = null,
    val availableDates: List<Date>? = null,
) : Serializable
