/*
 * Builds the current rates list from a UI state, tab index and rate type fixed at construction,
 * and passes the rates and a loading flag to RatesList.
 */
package com.evnorix.rbcz.composable.feature.currentrates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.evnorix.rbcz.api.model.currentrates.CurrentRatesType
import com.evnorix.rbcz.composable.common.components.RatesList

class CurrentRatesScreenContent(
    private val currencyRatesUiState: CurrentRatesUiState,
    private val selectedTabIndex: Int,
    private val selectedCurrentRateType: CurrentRatesType
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only Data yields rates, while Empty and Loading give an empty list; tab index 1
            // passes true to getSelectedList, and any other index passes false.
            val currentRates = (currencyRatesUiState as? CurrentRatesUiState.Data)
                ?.model
                ?.getSelectedList(selectedTabIndex == 1, selectedCurrentRateType) ?: emptyList()

            RatesList(
                exchangeRates = currentRates,
                isLoading = currencyRatesUiState is CurrentRatesUiState.Loading,
            )
        }
    }
}
