/*
 * Shows the outcome of certifying a savings-goal transfer, driven by two LiveData flags from the
 * view model: a success screen when the finished flag is true, otherwise an error screen when the
 * error flag is true, otherwise an empty titled scaffold. Both result screens close by popping the
 * back stack to the route saved in SavingsGoalTransferScreenData, so storeTransferData must have
 * run before this screen composes.
 */
package com.evnorix.rbcz.composable.feature.account.goals.transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffoldEmptyScreen
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun SavingsGoalTransferCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: SavingsGoalTransferCertificationViewModel = hiltViewModel()
) {
    // observeAsState yields null until the LiveData emits, and the checks below compare with ==
    // true, so null and false are treated the same.
    val certificationFinished = viewModel.certificationFinished.observeAsState()
    val errorShown = viewModel.errorShown.observeAsState()

    // This is read on every composition, so a missing route throws IllegalArgumentException even
    // while the result is still unknown.
    val returnRoute = requireNotNull(SavingsGoalTransferScreenData.route)

    // Success is checked first, so if both flags are true the success screen wins; the return
    // skips the remaining branches.
    if (certificationFinished.readSuccess() == true) {
        TransferSuccessScreen(
            navController = navController,
            isDarkMode = isDarkMode,
            returnRoute = returnRoute
        )
        return
    }

    if (errorShown.readError() == true) {
        TransferErrorScreen(
            navController = navController,
            isDarkMode = isDarkMode,
            returnRoute = returnRoute
        )
        return
    }

    // Neither result is known yet, so only the titled scaffold is shown.
    RbScaffoldEmptyScreen(
        title = stringResource(R.string.account_savings_goals_transfer_title)
    )
}

/**
 * Both extensions return the state's current value unchanged and differ only in name.
 */
private fun State<Boolean?>.readSuccess(): Boolean? = value

private fun State<Boolean?>.readError(): Boolean? = value

@Composable
private fun TransferSuccessScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    returnRoute: String
) {
    // With inclusive = false the stored route stays on the back stack and becomes the visible
    // destination again, while every entry above it is removed.
    SuccessScreen(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.account_savings_goals_transfer_title),
        header = stringResource(R.string.account_savings_goals_transfer_certification_ok),
        buttonText = stringResource(R.string.certification_button_close),
        onButtonClick = {
            navController.popBackStack(returnRoute, inclusive = false)
        }
    )
}

@Composable
private fun TransferErrorScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    returnRoute: String
) {
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.account_savings_goals_transfer_title),
        message = stringResource(R.string.account_savings_goals_transfer_certification_nok),
        primaryButtonText = stringResource(R.string.certification_button_close),
        onPrimaryButtonClick = {
            navController.popBackStack(returnRoute, inclusive = false)
        }
    )
}
