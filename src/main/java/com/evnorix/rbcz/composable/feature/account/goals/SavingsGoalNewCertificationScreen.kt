/*
 * Shows the PIN confirmation step for creating a savings goal through the shared
 * ConfirmationCertificationScreen with the creation titles. It then logs a page view for the
 * creation-success page in the same composition.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import cz.rb.app.smartphonebanking.R
import com.evnorix.rbcz.composable.feature.pin.ConfirmationCertificationScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId

@Composable
fun SavingsGoalNewCertificationScreen(
    controller: NavHostController,
    isDarkMode: Boolean,
    viewModel: SavingsGoalNewCertificationViewModel = hiltViewModel()
) {
    // The main button pops the new-goal destination inclusively, which drops the whole creation
    // flow from the back stack.
    ConfirmationCertificationScreen(
        navController = controller,
        viewModel = viewModel,
        isDarkMode = isDarkMode,
        title = stringResource(id = R.string.account_savings_goals_new_title),
        successTitle = stringResource(id = R.string.account_savings_goals_new_certification_ok),
        errorTitle = stringResource(id = R.string.account_savings_goals_new_certification_nok),
        onMainButtonClicked = {
            controller.popBackStack(
                route = NavigationScreen.SavingsGoalNew.instance.route,
                inclusive = true
            )
        }
    )
    // Runs in the same composition as the screen above, with the page id fixed to the creation
    // success page.
    logPageView(
        pageId = PageId.APP_ACCOUNTS_SAVINGS_GOALS_NEW_SUCCESS
    )
}
