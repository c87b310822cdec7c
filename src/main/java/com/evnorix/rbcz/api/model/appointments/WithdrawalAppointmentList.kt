package com.evnorix.rbcz.api.model.appointments

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class WithdrawalAppointmentList(
    val withdrawal: String? = null,
    val appointment: String? = null
) : Serializable
