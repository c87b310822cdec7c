/*
 * Builds the standing-order settings screen by reusing the generic frequent-payment settings
 * screen, supplying standing-order string resources and a frequency picker built from the view
 * model's period types. Continue navigates to the standing-order summary route.
 */
package com.evnorix.rbcz.composable.feature.payment.standingorder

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
 * The view model defaults to a Hilt-provided instance, and the same object drives both the shared
 * screen and the frequency dialog items.
 */
@Composable
fun StandingOrderSettingsScreen(
    controller: NavHostController,
    model: StandingOrderSettingsViewModel = hiltViewModel(),
) {

    // The start date label is chosen on each composition: when model.hasPaymentData() is true it
    // uses standing_orders_new_label_next_date, otherwise standing_orders_new_label_valid_from.
    FrequentPaymentSettingsScreen(
        navController = controller,
        viewModel = model,
        title = stringResource(R.string.standing_orders_new_title),
        header = stringResource(R.string.standing_orders_new_label),
        nameFieldLabel = stringResource(R.string.standing_orders_new_name),
        frequencyFieldLabel = stringResource(R.string.standing_orders_new_label_frequency),
        frequencyDialogData = createFrequencyDialogData(model = model),
        startDateFieldLabel = stringResource(
            if (model.hasPaymentData())
                R.string.standing_orders_new_label_next_date
            else
                R.string.standing_orders_new_label_valid_from
        ),
        endDateFieldLabel = stringResource(R.string.standing_orders_new_label_valid_to),
        unlimitedLabel = stringResource(R.string.standing_orders_new_label_valid_to_unlimited),
        buttonText = stringResource(R.string.standing_orders_new_button_continue),
        onContinue = { controller.navigate(NavigationScreen.StandingOrderSummary.route) }
    )
}

/**
 * Each entry of periodTypes becomes one item whose key is its name and whose label comes from
 * model.resolveLabel with that same name, keeping the list order.
 */
@Composable
private fun createFrequencyDialogData(
    model: StandingOrderSettingsViewModel
) = FrequencyDialogData(
    title = stringResource(R.string.standing_orders_new_label_frequency),
    closeText = stringResource(R.string.alerts_new_picker_button_close),
    items = StandingOrderSettingsViewModel.periodTypes.map { periodType ->
        FrequencyGenericItem(periodType.name, model.resolveLabel(periodType.name))
    }
)
