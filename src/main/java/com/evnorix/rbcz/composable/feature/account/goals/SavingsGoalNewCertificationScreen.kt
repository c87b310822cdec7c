package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import cz.rb.app.smartphonebanking.R
import com.evnorix.rbcz.composable.feature.pin.showConfirmationCertificationScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId

/**
 * Confirmation step for creating a savings goal. Back navigation pops the new-goal route
 * inclusively, so that entry also leaves the back stack.
 */
@Composable
fun SavingsGoalNewCertificationScreen(
    controller: NavHostController,
    isDarkMode: Boolean,
    viewModel: SavingsGoalNewCertificationViewModel = hiltViewModel()
) {
    showConfirmationCertificationScreen(
        controller = controller,
        viewModel = viewModel,
        isDarkMode = isDarkMode,
        title = stringResource(id = R.string.account_savings_goals_new_title),
        okButtonText = stringResource(id = R.string.account_savings_goals_new_certification_ok),
        nokButtonText = stringResource(id = R.string.account_savings_goals_new_certification_nok),
        backNavigation = {
            controller.popBackStack(
                route = NavigationScreen.SavingsGoalNew.instance.route,
                inclusive = true
            )
        }
    )
    // Logs this page under the new-goal success page id, not the PageId.EMPTY the view model
    // passes.
    logPageView(
        pageId = PageId.APP_ACCOUNTS_SAVINGS_GOALS_NEW_SUCCESS
    )
}
