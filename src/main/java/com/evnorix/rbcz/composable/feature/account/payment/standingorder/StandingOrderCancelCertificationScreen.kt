/*
 * Shows the PIN certification step for cancelling a standing order, then a success or an error
 * result screen. The screen reads its inputs from AccountPaymentsScreenData, which must hold
 * cancel-standing-order certification data before this route opens. It takes the return route from
 * that data and hands both result screens to pinCertificationScreen, along with the injected view
 * model. Either result screen closes by popping the back stack to that return route.
 */
package com.evnorix.rbcz.composable.feature.account.payment.standingorder

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun StandingOrderCancelCertificationScreen(navController: NavHostController,
                                           isDarkMode: Boolean,
                                           viewModel: StandingOrderCancelCertificationViewModel = hiltViewModel()){
    // The non-null assertion throws NullPointerException if cancelStandingOrderCertification is
    // still null when this composable runs, so the caller must set it first.
    val screenData: AccountPaymentsScreenData.CancelStandingOrderCertificationData = AccountPaymentsScreenData.cancelStandingOrderCertification!!
    val returnRoute = screenData.returnScreen.route

    // All three screens here share the same title resource, and both result lambdas capture
    // returnRoute, so success and failure lead back to the same destination.
    pinCertificationScreen(model = viewModel,
                           navController = navController,
                           title = stringResource(R.string.standing_orders_delete_title),
                           description = stringResource(R.string.standing_orders_delete_label_enter_spin),
                           buttonText = stringResource(R.string.certification_button_confirm),
                           successContent = { ShowSuccessScreen(navController, isDarkMode, returnRoute) },
                           errorContent = { ShowErrorScreen(navController, isDarkMode, returnRoute) })
}

@Composable
private fun ShowErrorScreen(navController: NavHostController,
                            isDarkMode: Boolean,
                            returnRoute: String){
    // With inclusive set to false, every destination above returnRoute is removed and the return
    // screen stays on top; if that route is not on the back stack, nothing is popped.
    ErrorScreenWithFooterButtons(isDarkMode = isDarkMode,
                                 title = stringResource(R.string.standing_orders_delete_title),
                                 message = stringResource(R.string.standing_orders_delete_label_result_NOK),
                                 primaryButtonText = stringResource(R.string.certification_button_close),
                                 onPrimaryButtonClick = { navController.popBackStack(route = returnRoute, inclusive = false) })
}

@Composable
private fun ShowSuccessScreen(navController: NavHostController,
                              isDarkMode: Boolean,
                              returnRoute: String){
    // Closes the same way as the error screen, so the user lands on returnRoute after either
    // outcome.
    SuccessScreen(isDarkMode = isDarkMode,
                  title = stringResource(R.string.standing_orders_delete_title),
                  message = stringResource(R.string.standing_orders_delete_label_result_OK),
                  buttonText = stringResource(R.string.certification_button_close),
                  onButtonClick = { navController.popBackStack(route = returnRoute,
                                         inclusive = false) })
}
