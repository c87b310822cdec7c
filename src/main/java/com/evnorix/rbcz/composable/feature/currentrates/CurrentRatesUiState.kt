/*
 * Three states for the current rates screen; only Data carries a CurrentRatesModel, which the
 * screen content reads rates from.
 */
package com.evnorix.rbcz.composable.feature.currentrates

import com.evnorix.rbcz.api.model.currentrates.CurrentRatesModel

sealed interface CurrentRatesUiState {

    data class Data(
        val model: CurrentRatesModel,
    ) : CurrentRatesUiState

    data object Empty : CurrentRatesUiState

    data object Loading : CurrentRatesUiState
}
