/*
 * Builds the screen for creating a new standing order by passing the shared payment screen this
 * flow's view model, title, button label and page id; continuing opens the standing order settings
 * route.
 */
package com.evnorix.rbcz.composable.feature.payment.standingorder

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.base.PaymentScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * The view model defaults to one from Hilt, so callers normally pass only the controller.
 */
@Composable
fun StandingOrderScreen(
    controller: NavHostController,
    model: StandingOrderViewModel = hiltViewModel()
) {
    // The same controller handles the continue action, so settings is pushed onto this back stack.
    PaymentScreen(
        navController = controller,
        viewModel = model,
        title = stringResource(R.string.standing_orders_new_title),
        continueButtonLabel = stringResource(R.string.standing_orders_button_continue),
        pageId = PageId.APP_ACCOUNTS_STANDING_NEW,
        onContinue = {
            controller.navigate(NavigationScreen.StandingOrderSettings.route)
        },
    )
}
