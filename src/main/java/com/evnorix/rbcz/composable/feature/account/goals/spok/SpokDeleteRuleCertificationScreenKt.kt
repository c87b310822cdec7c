/*
 * Shows the certification screen for deleting a savings rule by filling the shared
 * ConfirmationCertificationScreen with delete texts, a success page id and the view model. The
 * view model starts the confirmation on its own, so this screen only maps the outcome to
 * navigation. The main button and, once certified, the up action both go through
 * popToSavingsGoalDetail.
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
fun SpokDeleteRuleCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: SpokDeleteRuleCertificationViewModel = hiltViewModel()
) {
    // On failure only errorTitle is passed through as text, because showErrorInfoText is false.
    ConfirmationCertificationScreen(
        navController = navController,
        viewModel = viewModel,
        isDarkMode = isDarkMode,
        title = stringResource(R.string.account_savings_rules_delete_title),
        successTitle = stringResource(R.string.account_savings_rules_delete_certification_ok),
        successInfoText = stringResource(R.string.account_savings_rules_delete_certification_ok1),
        successPageId = PageId.APP_ACCOUNTS_SAVINGS_RULES_DELETE_SUCCESS,
        errorTitle = stringResource(R.string.account_savings_rules_delete_certification_nok),
        showErrorInfoText = false,
        onNavigateUp = if (viewModel.certified) {
            { popToSavingsGoalDetail(navController) }
        } else {
            // Until the deletion is certified, no up handler is passed.
            null
        },
        onMainButtonClicked = { popToSavingsGoalDetail(navController) }
    )
}

/**
 * Marks AccountScreenData as pending and then pops back. Because inclusive is false, the savings
 * goal detail screen stays on the stack and becomes the visible destination.
 */
private fun popToSavingsGoalDetail(controller: NavHostController) {
    AccountScreenData.setPending(true)
    controller.popBackStack(NavigationScreen.SavingsGoalDetail.instance.route, inclusive = false)
}
