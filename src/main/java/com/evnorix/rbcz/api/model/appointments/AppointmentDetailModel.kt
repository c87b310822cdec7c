package com.evnorix.rbcz.api.model.appointments

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class AppointmentDetailModel(
    val id: Long? = null,
    val branch: String? = null,
    val topic: String? = null,
    val start: String? = null,
    val end: String? = null,
    val advisor: String? = null,
    val description: String? = null,
    val monthYear: String? = null,
    val formattedDateRange: String? = null
) : Serializable
