package com.evnorix.rbcz.composable.feature.currentrates

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.common.components.RatesList

/**
 * The RB exchange (FX) rates of [currentRatesUiState], as shown on the exchange bundle screen;
 * only Loading shows progress, Empty gives an empty list.
 */
@Composable
fun CurrentRatesList(currentRatesUiState: CurrentRatesUiState) {
    val model = (currentRatesUiState as? CurrentRatesUiState.Data)?.model
    RatesList(
        exchangeRates = model?.getSelectedList(rbExchange = true) ?: emptyList(),
        effectiveDate = model?.effectiveDate,
        isLoading = currentRatesUiState is CurrentRatesUiState.Loading,
    )
}
