package com.evnorix.rbcz.composable.feature.payment.rbexchange

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import cz.rb.app.smartphonebanking.R

/**
 * Header displayed when standard conversion is possible.
 *
 * @param conversionRate The conversion rate to display
 */
@Composable
private fun StandardConversionPossibleHeader(conversionRate: String) {
    // The rate is passed in as an already-formatted String, so it is inserted into the text as-is.
    ContainedCellUDS(
        text = stringResource(R.string.spb_conversion_text_standard_rate_android, conversionRate),
        styles = ContainedCellUDSDefaults.infoStyle(),
    )
}

/**
 * Header displayed when bonus conversion is active.
 *
 * @param conversionRate The active conversion rate
 */
@Composable
private fun ConversionActiveHeader(conversionRate: String) {
    ContainedCellUDS(
        text = stringResource(R.string.spb_conversion_text_bonus_rate_success_android, conversionRate),
        styles = ContainedCellUDSDefaults.infoStyle(),
    )
}

/**
 * Header displayed when the conversion limit has been exceeded.
 *
 * @param conversionRate The conversion rate being applied
 */
@Composable
private fun ConversionLimitExceededHeader(conversionRate: String) {
    // Uses the warning style rather than the info style, and still passes the rate as the format
    // argument, so the rate being applied is shown alongside the warning.
    ContainedCellUDS(
        text = stringResource(R.string.spb_conversion_warning_limit_consumed_android, conversionRate),
        styles = ContainedCellUDSDefaults.warningStyle(),
    )
}

/**
 * Header displayed when CZK currency is not available.
 */
@Composable
private fun ConversionMissingCzkCurrencyHeader() {
    // Unlike the other headers, this one takes no rate argument and uses the outline variant of
    // the warning style.
    ContainedCellUDS(
        text = stringResource(R.string.spb_conversion_warning_use_CZK),
        styles = ContainedCellUDSDefaults.warningOutlineStyle(),
    )
}

@Composable
private fun ConversionNotActiveHeader(conversionRate: String, onAction: () -> Unit) {
}

/**
 * Loading takes precedence over the enabled flag.
 */
@Composable
private fun buttonState(isLoading: Boolean, isEnabled: Boolean): ButtonState =
    when {
        isLoading -> ButtonState.Loading
        // Reached only when not loading.
        !isEnabled -> ButtonState.Disabled
        else -> ButtonState.Default
    }
