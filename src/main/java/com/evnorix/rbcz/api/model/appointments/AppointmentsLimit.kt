/*
 * Holds the maximum number of open appointments and whether creating another is allowed.
 */
package com.evnorix.rbcz.api.model.appointments

import androidx.compose.runtime.Stable

@Stable
data class AppointmentsLimit(
    val maxOpen: Int,
    val canCreateAppointment: Boolean
)
