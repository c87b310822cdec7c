/*
 * Defines four singleton states; because the interface is sealed, a when over them needs no else
 * branch.
 */
package com.evnorix.rbcz.composable.feature.appointments.create

sealed interface WithdrawalAppointmentUiState {
    data object Empty : WithdrawalAppointmentUiState

    data object Loading : WithdrawalAppointmentUiState

    data object Data : WithdrawalAppointmentUiState

    data object Validating : WithdrawalAppointmentUiState
}
