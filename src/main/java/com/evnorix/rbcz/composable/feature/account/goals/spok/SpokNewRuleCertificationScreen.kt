/*
 * Shows the certification screen for a new savings rule by passing fixed texts, the success page
 * id and a finish callback to the shared ConfirmationCertificationScreen. Both finishing paths set
 * the account refresh flag and return to the savings goal detail.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.pin.ConfirmationCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
fun SpokNewRuleCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: SpokNewRuleCertificationViewModel = hiltViewModel()
) {
    ConfirmationCertificationScreen(
        navController = navController,
        viewModel = viewModel,
        isDarkMode = isDarkMode,
        title = stringResource(R.string.account_savings_rules_new_title),
        successTitle = stringResource(R.string.account_savings_rules_new_certification_ok),
        successInfoText = stringResource(R.string.account_savings_rules_new_certification_ok1),
        successPageId = PageId.APP_ACCOUNTS_SAVINGS_RULES_NEW_SUCCESS,
        errorTitle = stringResource(R.string.account_savings_rules_new_certification_nok),
        showErrorInfoText = false,
        // Only offer the "finish" action once the rule has been certified
        onNavigateUp = if (viewModel.certified) {
            { navigateBackToSavingsGoalDetail(navController) }
        } else {
            null
        },
        onMainButtonClicked = { navigateBackToSavingsGoalDetail(navController) }
    )
}

private fun navigateBackToSavingsGoalDetail(controller: NavHostController) {
    // The flag is set before popping, so it is already true when the goal detail is back on top.
    AccountScreenData.refreshNeeded = true

    // With inclusive = false the SavingsGoalDetail entry stays on the stack and only the entries
    // above it are removed.
    controller.popBackStack(
        route = NavigationScreen.SavingsGoalDetail.instance.route,
        inclusive = false
    )
}
