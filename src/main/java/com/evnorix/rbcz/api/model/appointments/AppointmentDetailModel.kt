package com.evnorix.rbcz.api.model.appointments

import java.io.Serializable
import java.util.Date

/** One appointment in detail, with its branch and topic resolved and its dates formatted. */
data class AppointmentDetailModel(
    val id: String,
    val branch: Branch?,
    val topic: Topic?,
    val start: Date,
    val end: Date,
    val advisor: Advisor?,
    val description: String?,
    val monthYear: String,
    val formattedDateRange: String
) : Serializable
