/*
 * Shows the PIN confirmation step for editing a savings goal by passing the edit view model and
 * the edit titles to the shared ConfirmationCertificationScreen; its main button leaves the flow
 * by popping the back stack.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import cz.rb.app.smartphonebanking.R
import com.evnorix.rbcz.composable.feature.pin.ConfirmationCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen

@Composable
fun SavingsGoalEditCertificationScreen(
    controller: NavHostController,
    isDarkMode: Boolean,
    viewModel: SavingsGoalEditCertificationViewModel = hiltViewModel()
) {
    // The inclusive pop removes the goal detail destination and everything above it, so the user
    // lands on the destination below the detail screen.
    ConfirmationCertificationScreen(
        navController = controller,
        viewModel = viewModel,
        isDarkMode = isDarkMode,
        title = stringResource(id = R.string.account_savings_goals_edit_title),
        successTitle = stringResource(id = R.string.account_savings_goals_edit_certification_ok),
        errorTitle = stringResource(id = R.string.account_savings_goals_edit_certification_nok),
        onMainButtonClicked = {
            controller.popBackStack(
                route = NavigationScreen.SavingsGoalDetail.instance.route,
                inclusive = true
            )
        }
    )
}
