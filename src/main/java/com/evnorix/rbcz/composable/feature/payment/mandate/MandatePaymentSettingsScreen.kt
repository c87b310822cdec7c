/*
 * Builds the mandate payment settings screen by giving the shared frequent-payment form a mandate
 * view model, mandate texts, a frequency picker and a continue action that opens the mandate
 * summary.
 */
package com.evnorix.rbcz.composable.feature.payment.mandate

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.domestic.frequent.FrequencyDialogData
import com.evnorix.rbcz.composable.feature.payment.domestic.frequent.FrequencyGenericItem
import com.evnorix.rbcz.composable.feature.payment.domestic.frequent.FrequentPaymentSettingsScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * Mandátní platby — nová: FrequentPaymentSettingsScreen s texty pro mandáty.
 * Pokračování vede na souhrn mandátní platby.
 */
@Composable
fun MandatePaymentSettingsScreen(
    navController: NavHostController,
    viewModel: MandatePaymentSettingsViewModel = hiltViewModel(),
) {
    // Arguments are positional and most are Strings, so swapping two still compiles but shows the
    // wrong text; keep them in FrequentPaymentSettingsScreen's parameter order.
    FrequentPaymentSettingsScreen(
        navController,
        viewModel,
        stringResource(R.string.mandates_new_title),
        stringResource(R.string.mandates_new_label),
        stringResource(R.string.mandates_new_name),
        stringResource(R.string.mandates_new_label_frequency),
        buildFrequencyDialogData(),
        stringResource(R.string.mandates_new_label_valid_from),
        stringResource(R.string.mandates_new_label_valid_to),
        stringResource(R.string.mandates_label_valid_to_unlimited),
        stringResource(R.string.mandates_button_continue),
        { navController.navigate(NavigationScreen.MandatePaymentSummary.route) },
    )
}

@Composable
private fun buildFrequencyDialogData(): FrequencyDialogData {
    // The frequency field label doubles as the picker title; each item pairs a frequency type's
    // value with its localized title, in frequencyTypes order.
    return FrequencyDialogData(
        stringResource(R.string.mandates_new_label_frequency),
        stringResource(R.string.alerts_new_picker_button_close),
        MandateFrequency.frequencyTypes.map { ft ->
            FrequencyGenericItem(
                ft.value,
                stringResource(ft.titleResId),
            )
        },
    )
}
