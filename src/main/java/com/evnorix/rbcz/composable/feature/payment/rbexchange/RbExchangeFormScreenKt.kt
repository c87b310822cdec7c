package com.evnorix.rbcz.composable.feature.payment.rbexchange

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

@Composable
private fun ConversionNotActiveHeader(
    conversionRate: String,
    onNavigateToExchangeActivation: () -> Unit,
) {
    // The state's message fills the string resource's format argument as the conversion rate.
    // Tapping the cell opens exchange activation.
    ContainedCellUDS(
        infoText = stringResource(R.string.spb_conversion_warning_no_bundle_android, conversionRate),
        infoStyle = ContainedCellUDSDefaults.infoStyle(),
        onClickAction = onNavigateToExchangeActivation,
    )
}

// Shows the header that matches the current exchange state.
@Composable
private fun InfoHeader(
    exchangeState: RbExchangeState,
    onNavigateToExchangeActivation: () -> Unit,
) {
    Box(
        modifier =
            Modifier.padding(
                top = UnifiedDesignSystemTheme.spaces.headerSpacing(),
            ),
    ) {
        // States not listed here fall to the empty else branch. The Box keeps its top padding, so
        // those states still leave a gap of the header spacing.
        when (exchangeState) {
            is RbExchangeState.AdvantageousConversionPossible -> ConversionActiveHeader(exchangeState.message)

            is RbExchangeState.ConversionLimitExceeded -> ConversionLimitExceededHeader(exchangeState.message)

            is RbExchangeState.ConversionNotActive ->
                ConversionNotActiveHeader(
                    conversionRate = exchangeState.message,
                    onNavigateToExchangeActivation = onNavigateToExchangeActivation,
                )

            is RbExchangeState.StandardConversionPossible -> StandardConversionPossibleHeader(exchangeState.message)

            // This state is matched by equality rather than by type and takes no message.
            RbExchangeState.ConversionNoCzkCurrency -> ConversionMissingCzkCurrencyHeader()

            else -> {}
        }
    }
}
