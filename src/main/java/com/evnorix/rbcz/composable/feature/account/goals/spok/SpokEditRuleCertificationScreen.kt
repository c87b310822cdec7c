/*
 * Shows the result of certifying an edited savings rule on the shared confirmation certification
 * screen, filling in the titles and texts, and returns to the savings goal detail afterwards. The
 * up action is offered only when the view model reports that certification has finished. The main
 * button always pops back to the same detail destination.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.pin.ConfirmationCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun SpokEditRuleCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: SpokEditRuleCertificationViewModel = hiltViewModel(),
) {

    // onNavigateUp is passed as null unless isCertified returns true at the moment this composes,
    // so until then no up action is handed to the screen.
    ConfirmationCertificationScreen(
        navController = navController,
        isDarkMode = isDarkMode,
        viewModel = viewModel,
        title = stringResource(id = R.string.account_savings_rules_edit_title),
        successTitle = stringResource(id = R.string.account_savings_rules_edit_certification_ok),
        successInfoText = stringResource(id = R.string.account_savings_rules_edit_certification_ok1),
        errorTitle = stringResource(id = R.string.account_savings_rules_edit_certification_nok),
        showErrorInfoText = false,
        onNavigateUp = if (viewModel.isCertified()) {
            { navigateBack(navController) }
        } else null,
        onMainButtonClicked = { navigateBack(navController) },
    )
}

fun navigateBack(navController: NavHostController) {
    // The success, error and up paths all go through this one call, so they share the same return
    // target.
    navController.popToSavingsGoalDetail()
}

private fun NavHostController.popToSavingsGoalDetail() {
    // With inclusive set to false, SavingsGoalDetail stays on top of the stack. If that route is
    // not in the back stack, popBackStack returns false and pops nothing.
    popBackStack(NavigationScreen.SavingsGoalDetail.instance.route, false)
}
