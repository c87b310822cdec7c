/*
 * Draws the exchange-rate list as the body of an animated-visibility block, reading from a
 * CurrentRatesUiState fixed at construction. A themed spacer comes first, then RatesList, whose
 * loading flag is true only for the Loading state, so other non-Data states show an empty list
 * that is not marked as loading.
 */
package com.evnorix.rbcz.composable.feature.rbexchange

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RatesList
import com.evnorix.rbcz.composable.feature.currentrates.CurrentRatesUiState

internal class RatesAnimatedContent(
    private val currentRatesUiState: CurrentRatesUiState
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) = with(scope) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = Modifier.padding(
                    UnifiedDesignSystemTheme.instance.spaces.spacing()
                )
            )
            // Any state other than Data, or a Data with a null model, gives an empty list rather
            // than null.
            val currencies = (currentRatesUiState as? CurrentRatesUiState.Data)
                ?.model
                ?.getSelectedList(true)
                .orEmpty()
            // Null whenever the state is not Data or its model is null.
            val effectiveDate = (currentRatesUiState as? CurrentRatesUiState.Data)
                ?.model
                ?.effectiveDate
            RatesList(
                exchangeRates = currencies,
                effectiveDate = effectiveDate,
                isLoading = currentRatesUiState is CurrentRatesUiState.Loading
            )
        }
    }
}
