/*
 * Holds one stored composable lambda that renders RbExchangeActivationScreen with fixed inputs:
 * activation off, navigation bar shown, not refreshing and every callback a no-op. It calls
 * rememberNavController, so it must be invoked inside a composition.
 */
package com.evnorix.rbcz.composable.feature.rbexchange

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.api.model.currentrates.CurrentRatesModel
import com.evnorix.rbcz.composable.feature.currentrates.CurrentRatesUiState

object ComposableSingletonsRbExchangeActivationScreenKt {

    @Suppress("ktlint")
    val `lambda-1`: @Composable () -> Unit =
        @Composable {
            // The rates state is Data whose model carries only getCurrentRates info, with both
            // rate lists empty and flagRateItem null.
            RbExchangeActivationScreen(
                exchangeActivationState = false,
                onClickViewShmu = null,
                navController = rememberNavController(),
                showNavigationBar = true,
                onContinueClick = { },
                onBackClick = { },
                onNavigateTo = { },
                isRefreshing = false,
                currentRatesUiState = CurrentRatesUiState.Data(
                    model = CurrentRatesModel(
                        lastUpdateInfo = getCurrentRates(),
                        rbRates = emptyList(),
                        cnbRates = emptyList(),
                        flagRateItem = null
                    )
                ),
                onRefresh = { },
                onRetry = { },
            )
        }
}
