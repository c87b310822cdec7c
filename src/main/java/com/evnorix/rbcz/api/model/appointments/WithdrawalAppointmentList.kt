package com.evnorix.rbcz.api.model.appointments

import androidx.compose.runtime.Stable
import java.util.Date

/** One entry of the client's list: an appointment or a withdrawal (the converter sets one). */
@Stable
data class WithdrawalAppointmentList(
    val appointment: WithdrawalAppointmentListItem.AppointmentModel? = null,
    val withdrawal: WithdrawalAppointmentListItem.WithdrawalModel? = null
) {
    /** The branch of whichever item the entry holds. */
    val branch: Branch?
        get() = appointment?.branch ?: withdrawal?.branch

    /** When the entry's item starts: the appointment's start or the withdrawal's date. */
    val startDate: Date?
        get() = appointment?.start ?: withdrawal?.date
}
