/*
 * Keeps the chosen branch, appointment model and confirmed flag in a process-wide mutable
 * singleton; they start null or false, and any caller can overwrite them.
 */
package com.evnorix.rbcz.composable.feature.appointments

import com.evnorix.rbcz.api.model.appointments.WithdrawalAppointmentListItem
import com.evnorix.rbcz.api.model.branches.ATMBranch

internal object AppointmentScreenData {
    var selectedBranch: ATMBranch? = null
    var appointmentModel: WithdrawalAppointmentListItem.AppointmentModel? = null
    var confirmed: Boolean = false
}
