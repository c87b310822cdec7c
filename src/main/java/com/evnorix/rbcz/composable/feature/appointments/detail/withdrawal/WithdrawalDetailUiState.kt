package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

import com.evnorix.rbcz.api.model.appointments.WithdrawalDetailModel

/**
 * WithdrawalDetailUiState is a sealed interface representing various states of the withdrawal UI.
 */
sealed interface WithdrawalDetailUiState {
    /**
     * Initial state, and set again at the start of every load.
     */
    data object Loading : WithdrawalDetailUiState
    /**
     * Used when a detail loads but its withdrawalId is empty.
     */
    data object Empty : WithdrawalDetailUiState
    data class Data(val model: WithdrawalDetailModel) : WithdrawalDetailUiState
    data object CancelFailed : WithdrawalDetailUiState
    data object CancelSuccess : WithdrawalDetailUiState
}
