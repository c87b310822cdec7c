/*
 * Shows the confirmation and certification flow for deleting a savings goal by handing the
 * delete-specific titles and the injected view model to the shared
 * ConfirmationCertificationScreen. After the result, the main button closes the goal flow.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.pin.ConfirmationCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun SavingsGoalDeleteCertificationScreen(
    controller: NavHostController,
    isDarkMode: Boolean,
    viewModel: SavingsGoalDeleteCertificationViewModel = hiltViewModel()
) {
    ConfirmationCertificationScreen(
        controller,
        viewModel,
        isDarkMode,
        title = stringResource(R.string.account_savings_goals_delete_title),
        successTitle = stringResource(R.string.account_savings_goals_delete_certification_ok),
        errorTitle = stringResource(R.string.account_savings_goals_delete_certification_nok),
        onMainButtonClicked = {
            controller.popBackStack(
                NavigationScreen.SavingsGoalDetail.instance.route,
                inclusive = true
            )
        }
    )
}
