package com.evnorix.rbcz.data.aws.model.response

/**
 * One entry of the client's appointments and withdrawals: either an appointment or a withdrawal,
 * at the branch given by id.
 */
data class WithdrawalsAppointmentsResponse(
    val branchId: String,
    val appointment: AppointmentListItemResponse?,
    val withdrawal: WithdrawalListItemResponse?
)
