package com.evnorix.rbcz.data.aws.model.response

import java.util.Date

/** An appointment in the client's list (also the answer to a booking). */
data class AppointmentListItemResponse(
    val id: String,
    val start: Date,
    val end: Date,
    val advisor: AdvisorResponse?
)
