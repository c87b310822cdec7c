package com.evnorix.rbcz.api.model.appointments

import java.io.Serializable
import java.util.Date

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class TimeSlot(
    val formattedTimeRange: String? = null,
    val startTime: Date? = null,
    val endTime: Date? = null,
    val label: String? = null
) : Serializable
