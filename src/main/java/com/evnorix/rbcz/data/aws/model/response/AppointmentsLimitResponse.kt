package com.evnorix.rbcz.data.aws.model.response

/** How many appointments the client may have open, and whether one more can be booked. */
data class AppointmentsLimitResponse(
    val maxOpen: Int,
    val canCreateAppointment: Boolean
)
